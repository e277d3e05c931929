// Stand-in for Minecraft's SmithingTransformRecipe (class_8060): the result and craft the mixin works on.
package net.minecraft;

public class class_8060 {
    final class_1799 field_42033;

    public class_8060(class_1799 result) {
        this.field_42033 = result;
    }

    public class_1799 method_8116(class_1263 inventory, class_5455 registryManager) {
        return field_42033.method_7972();
    }
}
