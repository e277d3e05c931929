/*
 * A shaped recipe of any width and height. method_8115 slides the pattern over every position in
 * the crafting grid and tries a left-right mirrored reading unless noMirror is set. The Serializer
 * builds recipes from JSON using the vanilla shaped-recipe helpers for key, pattern and result. It
 * also writes and reads the network form, field by field, in one fixed order that both sides must
 * share.
 */
package val_int1.bigger_craft.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1869;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3518;
import net.minecraft.class_5455;
import net.minecraft.class_8566;

public class BigShapedRecipe implements IBigRecipe {
    public final class_2960 id;
    public final String group;
    public final int width, height;
    /**
     * Row-major pattern of width*height ingredients: cell (x, y) is at x + y*width.
     */
    public final class_2371<class_1856> input;
    public final class_1799 output;
    public final boolean showNotification;
    /**
     * When true, only the pattern as written can match; the mirrored reading is skipped.
     */
    public final boolean noMirror;

    BigShapedRecipe(class_2960 id, String group, int width, int height, class_2371<class_1856> input, class_1799 output, boolean showNotification, boolean noMirror) {
        this.id = id;
        this.group = group;
        this.width = width;
        this.height = height;
        this.input = input;
        this.output = output;
        this.showNotification = showNotification;
        this.noMirror = noMirror;
    }

    @Override
    public boolean method_8115(class_8566 inventory, class_1937 world) {
        // Offsets run from 0 to the grid size minus the pattern size, inclusive. A 3-wide pattern
        // in a 5-wide grid tries offsetX 0, 1 and 2. If the pattern is larger than the grid, the
        // loop does not run and the method returns false.
        for (int offsetX = 0; offsetX <= inventory.method_17398() - width; offsetX++) {
            for (int offsetY = 0; offsetY <= inventory.method_17397() - height; ++offsetY) {
                // The mirrored reading is tried before the plain one; either match is enough.
                if(!noMirror && matchesPattern(inventory, offsetX, offsetY, true))
                    return true;
                if(matchesPattern(inventory, offsetX, offsetY, false))
                    return true;
            }
        }

        return false;
    }

    private boolean matchesPattern(class_8566 inv, int offsetX, int offsetY, boolean flipped) {
        // Every grid cell is tested, not only the pattern area. Cells outside the pattern are
        // checked against field_9017, so they also decide the match.
        for (int x = 0; x < inv.method_17398(); x++) {
            for (int y = 0; y < inv.method_17397(); ++y) {
                int gridX = x - offsetX;
                int gridY = y - offsetY;
                class_1856 ingredient = class_1856.field_9017;
                if (gridX >= 0 && gridY >= 0 && gridX < width && gridY < height) {
                    // flipped reads each pattern row right to left
                    if (flipped)
                        ingredient = input.get(width - gridX - 1 + gridY * width);
                    else
                        ingredient = input.get(gridX + gridY * width);
                }
                // Grid cells are indexed by x + y * method_17398, so method_17398 is the grid's
                // row length here.
                if (!ingredient.method_8093(inv.method_5438(x + y * inv.method_17398()))) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public class_1799 method_8116(class_8566 inventory, class_5455 registryManager) {
        return output.method_7972();
    }

    @Override
    public class_2960 method_8114() {
        return id;
    }

    @Override
    public String method_8112() {
        return group;
    }

    @Override
    public boolean method_8113(int width, int height) {
        // The recipe fits when the grid is at least as wide and as tall as the pattern; cell count
        // alone is not enough.
        return width >= this.width && height >= this.height;
    }

    @Override
    public class_2371<class_1856> getInput() {
        return input;
    }

    @Override
    public class_1799 getOutput() {
        return output;
    }

    @Override
    public class_1799 method_8110(class_5455 registryManager) {
        return output;
    }

    @Override
    public boolean method_49188() {
        return showNotification;
    }

    @Override
    public boolean method_8118() {
        return true;
    }

    @Override
    public class_1865<BigShapedRecipe> method_8119() {
        return Serializer.INSTANCE;
    }

    /**
     * Rejects an empty array, and any row whose length differs from row 0. For example, ["ab",
     * "abc"] fails at i = 1.
     */
    private static String[] getPattern(JsonArray json) {
        String[] rows = new String[json.size()];
        if (rows.length == 0) {
            throw new JsonSyntaxException("Invalid pattern: empty pattern not allowed");
        } else {
            for (int i = 0; i < rows.length; ++i) {
                String row = class_3518.method_15287(json.get(i), "pattern[" + i + "]");
                if (i > 0 && rows[0].length() != row.length()) {
                    throw new JsonSyntaxException("Invalid pattern: each row must be the same width");
                }
                rows[i] = row;
            }
            return rows;
        }
    }

    public static final class Serializer implements class_1865<BigShapedRecipe> {
        private Serializer() {}

        public static final Serializer INSTANCE = new Serializer();

        @Override
        public BigShapedRecipe method_8121(class_2960 id, JsonObject json) {
            String group = class_3518.method_15253(json, "group", "");
            Map<String, class_1856> key = class_1869.method_8157(class_3518.method_15296(json, "key"));
            // Width and height are taken from the array method_8146 returns, not from the raw
            // rows.
            String[] pattern = class_1869.method_8146(getPattern(class_3518.method_15261(json, "pattern")));
            int width = pattern[0].length(), height = pattern.length;
            class_2371<class_1856> input = class_1869.method_8148(pattern, key, width, height);
            class_1799 output = class_1869.method_35228(class_3518.method_15296(json, "result"));
            // Defaults, when the keys are absent: notifications on and mirroring allowed.
            boolean showNotification = class_3518.method_15258(json, "show_notification", true);
            boolean noMirror = class_3518.method_15258(json, "no_mirror", false);
            return new BigShapedRecipe(id, group, width, height, input, output, showNotification, noMirror);
        }

        @Override
        public BigShapedRecipe method_8122(class_2960 id, class_2540 buf) {
            String group = buf.method_19772();
            // Read order must match method_8124: group, width, height, width*height ingredients,
            // output, showNotification, noMirror. A 4x5 recipe reads 20 ingredients.
            int w = buf.readInt(), h = buf.readInt();
            class_2371<class_1856> input = class_2371.method_10213(w * h, class_1856.field_9017);
            for (int i = 0; i < input.size(); i++)
                input.set(i, class_1856.method_8086(buf));
            class_1799 output = buf.method_10819();
            boolean showNotification = buf.readBoolean();
            boolean noMirror = buf.readBoolean();
            return new BigShapedRecipe(id, group, w, h, input, output, showNotification, noMirror);
        }

        @Override
        public void method_8124(class_2540 buf, BigShapedRecipe recipe) {
            buf.method_10814(recipe.group);
            buf.writeInt(recipe.width);
            buf.writeInt(recipe.height);
            // No count is written, since the reader rebuilds it as width*height.
            for (class_1856 ingredient : recipe.input)
                ingredient.method_8088(buf);
            buf.method_10793(recipe.output);
            buf.writeBoolean(recipe.showNotification);
            buf.writeBoolean(recipe.noMirror);
        }
    }
}
