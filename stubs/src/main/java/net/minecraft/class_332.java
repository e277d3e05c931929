// Stand-in for Minecraft's DrawContext (class_332): it keeps a list of what was drawn and rasterises nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<Drawn> drawn = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    public record Drawn(String kind, Object what, int x1, int y1, int x2, int y2, int color) {
    }

    public class_4587 method_51448() { return matrices; }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add(new Drawn("fill", matrices.z, x1, y1, x2, y2, color));
    }

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        drawn.add(new Drawn("texture", texture, x, y, x + width, y + height, u << 16 | v));
    }

    public void drawText(class_2561 text, int x, int y) {
        drawn.add(new Drawn("text", text, x, y, x, y, 0x404040));
    }
}
