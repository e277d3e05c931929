// Stand-in for Minecraft's CraftingInventory (class_1715): every change tells its handler.
package net.minecraft;

public class class_1715 extends class_1277 implements class_8566 {
    private final class_1703 handler;
    private final int width, height;

    public class_1715(class_1703 handler, int width, int height) {
        super(width * height);
        this.handler = handler;
        this.width = width;
        this.height = height;
    }

    @Override
    public void method_5431() { handler.method_7609(this); }

    @Override
    public int method_17398() { return width; }

    @Override
    public int method_17397() { return height; }

    /**
     * Empty here; Minecraft's version adds each grid stack to finder.
     */
    @Override
    public void method_7683(class_1662 finder) {
    }
}
