// Stand-in for Minecraft's RecipeInputInventory (class_8566).
package net.minecraft;

public interface class_8566 extends class_1263 {
    int method_17398();

    int method_17397();

    void method_7683(class_1662 finder);
}
