// Stand-in for Minecraft's RecipeType (class_3956).
package net.minecraft;

public class class_3956<T extends class_1860<?>> {
    public static final class_3956<class_1860<class_8566>> field_17545 = method_17726("minecraft:crafting");
    public static final class_3956<class_8059> field_25388 = method_17726("minecraft:smithing");

    private final String id;

    private class_3956(String id) {
        this.id = id;
    }

    public static <T extends class_1860<?>> class_3956<T> method_17726(String id) {
        return class_2378.method_10230(class_7923.field_41188, new class_2960(id), new class_3956<>(id));
    }

    @Override
    public String toString() { return id; }
}
