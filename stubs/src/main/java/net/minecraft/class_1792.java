// Stand-in for Minecraft's Item (class_1792).
package net.minecraft;

public class class_1792 implements class_1935 {
    private final class_1792 recipeRemainder;

    public class_1792(class_1793 settings) {
        this.recipeRemainder = settings.recipeRemainder;
    }

    public int method_7882() { return 64; }

    /** The item left in the grid when this one is crafted with, or null. */
    public class_1792 getRecipeRemainder() { return recipeRemainder; }

    public void method_7843(class_1799 stack, class_1937 world, class_1657 player) {
    }

    @Override
    public class_1792 method_8389() { return this; }

    @Override
    public String toString() { return String.valueOf(class_7923.field_41178.getId(this)); }

    public static class class_1793 {
        private class_1792 recipeRemainder;

        public class_1793 recipeRemainder(class_1792 item) {
            this.recipeRemainder = item;
            return this;
        }
    }
}
