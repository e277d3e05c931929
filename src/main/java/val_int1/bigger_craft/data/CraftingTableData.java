package val_int1.bigger_craft.data;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.util.TriState;
import net.minecraft.class_2960;

/**
 * One table size and its variants. The base variant, with the empty prefix, comes first.
 */
public class CraftingTableData {
    public final class_2960 id;
    public final int gridWidth, gridHeight;
    public final List<VariantData> variants;

    private CraftingTableData(class_2960 id, int gridWidth, int gridHeight, List<VariantData> variants) {
        this.id = id;
        this.gridWidth = gridWidth;
        this.gridHeight = gridHeight;
        this.variants = variants;
    }

    public static Builder builder(String name, int size) {
        return builder(name, size, size);
    }

    /**
     * The empty name gives bigger_craft:table, any other bigger_craft:table_<name>.
     */
    public static Builder builder(String name, int gridWidth, int gridHeight) {
        return new Builder(new class_2960("bigger_craft", name.isEmpty() ? "table" : "table_" + name), gridWidth, gridHeight);
    }

    /**
     * "<prefix>_<path>", or the path alone for an empty prefix.
     */
    public static String createPrefix(class_2960 id, String prefix) {
        return prefix.isEmpty() ? id.method_12832() : prefix + "_" + id.method_12832();
    }

    public static class VariantData {
        public final String prefix;
        public class_2960 outlineTexture;
        public class_2960 outlineMask = new class_2960("bigger_craft", "textures/block/outline_mask.png");
        public TriState chestType;

        private VariantData(String prefix, TriState chestType) {
            this.prefix = prefix;
            this.chestType = chestType;
        }

        public String getPrefix() {
            return prefix.isEmpty() ? "" : prefix + "_";
        }
    }

    /**
     * Chest type, outline texture and mask apply to the current variant: the base table until
     * createVariant starts the next, which takes the current chest type.
     */
    public static class Builder {
        private final class_2960 id;
        private final int gridWidth, gridHeight;
        private final List<VariantData> variants = new ArrayList<>();
        private VariantData current = new VariantData("", TriState.DEFAULT);

        private Builder(class_2960 id, int gridWidth, int gridHeight) {
            this.id = id;
            this.gridWidth = gridWidth;
            this.gridHeight = gridHeight;
            variants.add(current);
        }

        public Builder chestless() {
            current.chestType = TriState.FALSE;
            return this;
        }

        public Builder chested() {
            current.chestType = TriState.TRUE;
            return this;
        }

        public Builder bothChests() {
            current.chestType = TriState.DEFAULT;
            return this;
        }

        /**
         * Takes a texture id (minecraft:block/dirt) and keeps the path of its file, as ImageHelper
         * loads it (minecraft:textures/block/dirt.png).
         */
        public Builder setOutlineTexture(class_2960 texture) {
            current.outlineTexture = texturePath(texture);
            return this;
        }

        public Builder setOutlineMask(class_2960 mask) {
            current.outlineMask = texturePath(mask);
            return this;
        }

        public Builder createVariant(String prefix) {
            variants.add(current = new VariantData(prefix, current.chestType));
            return this;
        }

        public CraftingTableData build() {
            return new CraftingTableData(id, gridWidth, gridHeight, List.copyOf(variants));
        }

        private static class_2960 texturePath(class_2960 texture) {
            return new class_2960(texture.method_12836(), "textures/" + texture.method_12832() + ".png");
        }
    }
}
