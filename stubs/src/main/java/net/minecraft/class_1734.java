// Stand-in for Minecraft's CraftingResultSlot (class_1734).
package net.minecraft;

public class class_1734 extends class_1735 {
    protected final class_8566 field_7870;
    protected final class_1657 field_7868;

    public class_1734(class_1657 player, class_8566 input, class_1263 inventory, int index, int x, int y) {
        super(inventory, index, x, y);
        this.field_7870 = input;
        this.field_7868 = player;
    }

    /**
     * This is empty here; Minecraft runs the stack's crafting hooks.
     */
    protected void method_7669(class_1799 stack) {
    }
}
