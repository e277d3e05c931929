// Stand-in for Minecraft's Slot (class_1735).
package net.minecraft;

public class class_1735 {
    public final class_1263 inventory;
    private final int index;
    public final int field_7873, field_7872;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public class_1799 method_7677() { return inventory.method_5438(index); }

    public boolean method_7681() { return !method_7677().method_7960(); }

    public void method_7673(class_1799 stack) {
        method_48931(stack);
        method_7668();
    }

    public void method_48931(class_1799 stack) { inventory.method_5447(index, stack); }

    public void method_7668() { inventory.method_5431(); }

    /**
     * This is empty here; Minecraft passes the moved count to its onCrafted hook.
     */
    public void method_7670(class_1799 newStack, class_1799 original) {
    }

    public void method_7667(class_1657 player, class_1799 stack) { method_7668(); }

    public class_1799 method_7671(int amount) { return inventory.method_5434(index, amount); }
}
