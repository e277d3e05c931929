// Stand-in for Minecraft's Recipe (class_1860).
package net.minecraft;

public interface class_1860<C extends class_1263> {
    boolean method_8115(C inventory, class_1937 world);

    class_1799 method_8116(C inventory, class_5455 registryManager);

    boolean method_8113(int width, int height);

    class_1799 method_8110(class_5455 registryManager);

    class_2960 method_8114();

    class_1865<?> method_8119();

    class_3956<?> method_17716();

    default String method_8112() { return ""; }

    default boolean method_8118() { return false; }

    default boolean method_49188() { return true; }

    /** Each slot's item remainder, or an empty stack. */
    default class_2371<class_1799> method_8111(C inventory) {
        class_2371<class_1799> remainders = class_2371.method_10213(inventory.method_5439(), class_1799.field_8037);
        for (int i = 0; i < remainders.size(); i++) {
            class_1792 item = inventory.method_5438(i).method_7909();
            if (item != null && item.getRecipeRemainder() != null)
                remainders.set(i, new class_1799(item.getRecipeRemainder()));
        }
        return remainders;
    }
}
