// Stand-in for Minecraft's MissingSprite (class_1047).
package net.minecraft;

public class class_1047 {
    /** Black and magenta checkers, in four quarters. */
    public static class_1011 method_45806(int width, int height) {
        class_1011 image = new class_1011(width, height, class_1011.class_1012.RGBA);
        for (int x = 0; x < width; x++)
            for (int y = 0; y < height; y++)
                image.setColor(x, y, (x < width / 2) == (y < height / 2) ? 0xFFF800F8 : 0xFF000000);
        return image;
    }
}
