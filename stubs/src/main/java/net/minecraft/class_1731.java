// Stand-in for Minecraft's CraftingResultInventory (class_1731).
package net.minecraft;

public class class_1731 extends class_1277 {
    public class_1731() {
        super(1);
    }

    /** Always allowed here: the host has no limited crafting. */
    public boolean method_7665(class_1937 world, class_3222 player, class_1860<?> recipe) {
        return true;
    }
}
