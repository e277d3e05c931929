/*
 * Client-side helpers that turn game textures into AWT images and cache them by identifier, using
 * a 16×16 placeholder when loading fails. They scale images with nearest-neighbor sampling and
 * overlay two textures at a common size, optionally using a mask as the top layer's alpha. They
 * also encode the result as PNG bytes.
 */
package val_int1.bigger_craft.helpers;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Optional;

import javax.imageio.ImageIO;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_1047;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3298;
import net.minecraft.class_3300;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class ImageHelper {
    private static BufferedImage MISSINGNO;
    private static final HashMap<class_2960, BufferedImage> IMAGE_CACHE = new HashMap<>();

    /**
     * Dropping cached entries makes the next getImage reload from the resource manager, including
     * textures that were cached as the placeholder.
     */
    public static void invalidateCache() {
        IMAGE_CACHE.clear();
    }

    /**
     * Native pixels keep red in the low byte and blue in bits 16 to 23, so the channels are
     * swapped into ARGB. For example, 0xFF0000FF becomes 0xFFFF0000 (opaque red). Formats without
     * alpha are made fully opaque.
     */
    private static BufferedImage convert(class_1011 natImg) {
        int iw = natImg.method_4307();
        int ih = natImg.method_4323();

        BufferedImage bufferedImg = new BufferedImage(iw, ih, BufferedImage.TYPE_INT_ARGB);

        for (int x = 0; x < iw; x++) {
            for (int y = 0; y < ih; y++) {
                int color = natImg.method_4315(x, y);
                int r = (color >> 0) & 0xFF;
                int g = (color >> 8) & 0xFF;
                int b = (color >> 16) & 0xFF;
                int a = 0xFF;
                if (natImg.method_4318().method_4337()) {
                    a = (color >> 24) & 0xFF;
                }
                color = (a << 24) | (r << 16) | (g << 8) | (b << 0);
                bufferedImg.setRGB(x, y, color);
            }
        }

        return bufferedImg;
    }

    /**
     * Builds the placeholder once, from the game's 16×16 missing-texture image, and reuses it
     * afterwards.
     */
    private static void ensureMissingno() {
        if (MISSINGNO == null) {
            class_1011 natImg = class_1047.method_45806(16, 16);
            MISSINGNO = convert(natImg);
        }
    }

    @Nullable
    public static BufferedImage getImage(class_2960 texture) {
        // A null identifier gives null, which lets an absent mask pass through the combineImage
        // overloads unchanged.
        if (texture == null) {
            return null;
        }

        // The lock covers only the map accesses; loading happens outside it.
        synchronized (IMAGE_CACHE) {
            if (IMAGE_CACHE.containsKey(texture)) {
                return IMAGE_CACHE.get(texture);
            }
        }

        class_310 client = class_310.method_1551();
        class_3300 manager = client.method_1478();
        Optional<class_3298> resOpt = manager.method_14486(texture);

        class_1011 natImg;
        // An absent resource makes get throw, so a missing texture and a decode failure both end
        // in the catch block.
        try (InputStream stream = resOpt.get().method_14482()) {
            natImg = class_1011.method_49277(stream.readAllBytes());
        } catch (Exception e) {
            // give it a good old "missingno" default:
            ensureMissingno();
            // The failure is cached too, so later calls return the placeholder without retrying
            // until invalidateCache runs.
            synchronized (IMAGE_CACHE) {
                IMAGE_CACHE.put(texture, MISSINGNO);
            }
            return MISSINGNO;
        }

        BufferedImage bufferedImg = convert(natImg);
        // The native image is closed once its pixels have been copied into the BufferedImage.
        natImg.close();
        synchronized (IMAGE_CACHE) {
            IMAGE_CACHE.put(texture, bufferedImg);
        }

        return bufferedImg;
    }

    public static BufferedImage resize(BufferedImage image, int width, int height) {
        return resize(image, width, height, false);
    }

    /**
     * With the same size and no forceCopy, the same instance is returned, so a cached image can
     * come back from here. Nearest-neighbor sampling keeps texture pixels sharp when scaled by
     * whole factors.
     */
    public static BufferedImage resize(BufferedImage image, int width, int height, boolean forceCopy) {
        if (width == image.getWidth() && height == image.getHeight() && !forceCopy) {
            // careful: the original image is returned here. **PLEASE DO NOT MUTATE**
            // the image.
            return image;
        }
        BufferedImage copy = new BufferedImage(width, height, image.getType());
        Graphics2D gfx = copy.createGraphics();
        gfx.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
        gfx.drawImage(image, 0, 0, width, height, 0, 0, image.getWidth(), image.getHeight(), null);
        return copy;
    }

    /**
     * Each overload turns identifiers into images through getImage, then delegates to the
     * all-image version.
     */
    public static BufferedImage combineImage(class_2960 texture, class_2960 texture2, @Nullable class_2960 mask) {
        return combineImage(getImage(texture), getImage(texture2), getImage(mask));
    }

    public static BufferedImage combineImage(class_2960 texture, class_2960 texture2, @Nullable BufferedImage mask) {
        return combineImage(getImage(texture), getImage(texture2), mask);
    }

    public static BufferedImage combineImage(class_2960 texture, BufferedImage texture2, @Nullable class_2960 mask) {
        return combineImage(getImage(texture), texture2, getImage(mask));
    }

    public static BufferedImage combineImage(class_2960 texture, BufferedImage texture2, @Nullable BufferedImage mask) {
        return combineImage(getImage(texture), texture2, mask);
    }

    public static BufferedImage combineImage(BufferedImage texture, class_2960 texture2, @Nullable class_2960 mask) {
        return combineImage(texture, getImage(texture2), getImage(mask));
    }

    public static BufferedImage combineImage(BufferedImage texture, class_2960 texture2, @Nullable BufferedImage mask) {
        return combineImage(texture, getImage(texture2), mask);
    }

    public static BufferedImage combineImage(BufferedImage texture, BufferedImage texture2, @Nullable class_2960 mask) {
        return combineImage(texture, texture2, getImage(mask));
    }

    /**
     * The output size is the least common multiple of both sizes, so each input scales by a whole
     * factor; 16 and 24 pixels give 48. Shifting the mask's ARGB value left by 24 moves its low
     * (blue) byte into texture2's alpha byte. texture2 is then drawn over texture.
     */
    public static BufferedImage combineImage(BufferedImage texture, BufferedImage texture2, @Nullable BufferedImage mask) {
        int iw = NumberHelper.lcm(texture.getWidth(), texture2.getWidth());
        int ih = NumberHelper.lcm(texture.getHeight(), texture2.getHeight());

        texture = resize(texture, iw, ih);
        texture2 = resize(texture2, iw, ih);
        if (mask != null) {
            mask = resize(mask, iw, ih);
            BufferedImage maskedTexture2 = new BufferedImage(iw, ih, BufferedImage.TYPE_INT_ARGB);
            for (int x = 0; x < iw; x++) {
                for (int y = 0; y < ih; y++) {
                    int color = texture2.getRGB(x, y);
                    color &= 0xffffff;
                    color |= mask.getRGB(x, y) << 24;
                    maskedTexture2.setRGB(x, y, color);
                }
            }
            texture2 = maskedTexture2;
        }

        BufferedImage combined = new BufferedImage(iw, ih, BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics gfx = combined.createGraphics();
        gfx.drawImage(texture, 0, 0, iw, ih, 0, 0, iw, ih, null);
        gfx.drawImage(texture2, 0, 0, iw, ih, 0, 0, iw, ih, null);

        return combined;
    }

    /**
     * On a write failure, the stack trace is printed and whatever bytes were written, possibly
     * none, are returned.
     */
    public static byte[] toByteArray(BufferedImage image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", baos);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return baos.toByteArray();
    }
}
