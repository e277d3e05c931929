// Stand-in for Minecraft's NativeImage (class_1011): pixels kept ABGR, red in the lowest byte.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class class_1011 implements AutoCloseable {
    private final int width, height;
    private int[] pixels;
    private final class_1012 format;

    public class_1011(int width, int height, class_1012 format) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
        this.format = format;
    }

    public static class_1011 method_49277(byte[] bytes) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
        if (image == null)
            throw new IOException("Not a PNG image");
        class_1011 nativeImage = new class_1011(image.getWidth(), image.getHeight(), image.getColorModel().hasAlpha() ? class_1012.RGBA : class_1012.RGB);
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++) {
                int argb = image.getRGB(x, y);
                nativeImage.setColor(x, y, (argb & 0xFF00FF00) | (argb >> 16 & 0xFF) | (argb & 0xFF) << 16);
            }
        return nativeImage;
    }

    public int method_4307() { return width; }

    public int method_4323() { return height; }

    /**
     * Here any format can be read, and an x past the width reads into the next row; Minecraft
     * throws for a non-RGBA image or for coordinates out of bounds.
     */
    public int method_4315(int x, int y) { return pixels[x + y * width]; }

    public void setColor(int x, int y, int abgr) { pixels[x + y * width] = abgr; }

    public class_1012 method_4318() { return format; }

    /** Frees the pixels. */
    @Override
    public void close() { pixels = null; }

    public enum class_1012 {
        RGBA(true), RGB(false);

        private final boolean hasAlpha;

        class_1012(boolean hasAlpha) {
            this.hasAlpha = hasAlpha;
        }

        public boolean method_4337() { return hasAlpha; }
    }
}
