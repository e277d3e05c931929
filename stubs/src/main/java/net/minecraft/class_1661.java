// Stand-in for Minecraft's PlayerInventory (class_1661): the 36 main slots, 0 to 8 the hotbar.
package net.minecraft;

public class class_1661 extends class_1277 {
    public final class_1657 field_7546;
    public final class_2371<class_1799> field_7547 = field_5828;

    public class_1661(class_1657 player) {
        super(36);
        this.field_7546 = player;
    }

    /** Merges stack into equal stacks, then into empty slots; true when all of it went in. */
    public boolean method_7394(class_1799 stack) {
        for (int pass = 0; pass < 2; pass++)
            for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
                class_1799 there = field_7547.get(i);
                if (pass == 0 && !there.method_7960() && class_1799.method_31577(there, stack)) {
                    int amount = Math.min(stack.method_7947(), there.method_7909().method_7882() - there.method_7947());
                    there.method_7933(amount);
                    stack.method_7933(-amount);
                } else if (pass == 1 && there.method_7960()) {
                    field_7547.set(i, stack.method_7972());
                    stack.setCount(0);
                }
            }
        return stack.method_7960();
    }
}
