/*
 * Supplies the mod's own crafting tables through the BCTEntrypoint callback, passing each
 * CraftingTableData made by its fluent builder to the consumer. Two test tables are added only in
 * a development environment, and the rest are always added.
 */
package val_int1.bigger_craft.init;

import java.util.function.Consumer;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

import val_int1.bigger_craft.data.CraftingTableData;
import val_int1.bigger_craft.init.entrypoints.BCTEntrypoint;

public class BCTBuiltin implements BCTEntrypoint {
    @Override
    public void onTableRegistry(Consumer<CraftingTableData> register) {
        // Test tables are skipped outside a development environment, so regular installs only get
        // the tables registered below.
        if (FabricLoader.getInstance().isDevelopmentEnvironment()) {
            register.accept(CraftingTableData.builder("test_1x1", 1).chestless().setOutlineTexture(new class_2960("minecraft", "block/dirt")).build());
            // This test entry passes two sizes to builder and adds an outline mask as well as a
            // texture.
            register.accept(CraftingTableData.builder("test_3x1", 3, 1).chestless().setOutlineTexture(new class_2960("minecraft", "block/cherry_planks")).setOutlineMask(new class_2960("bigger_craft", "block/outline_mask_test")).build());
        }

        // Registered with an empty name, size 3 and chested, and no outline texture is set on it,
        // unlike every other entry here.
        register.accept(CraftingTableData.builder("", 3).chested().build());
        // One build produces the base table plus five named variants, and each createVariant call
        // is followed by its own setOutlineTexture.
        register.accept(CraftingTableData.builder("4x4", 4).bothChests()
                .setOutlineTexture(new class_2960("minecraft", "block/cobblestone"))
                .createVariant("andesite").setOutlineTexture(new class_2960("minecraft", "block/andesite"))
                .createVariant("diorite").setOutlineTexture(new class_2960("minecraft", "block/diorite"))
                .createVariant("granite").setOutlineTexture(new class_2960("minecraft", "block/granite"))
                .createVariant("deepslate").setOutlineTexture(new class_2960("minecraft", "block/cobbled_deepslate"))
                .createVariant("blackstone").setOutlineTexture(new class_2960("minecraft", "block/blackstone"))
                .build());
        // Sizes 5 through 9 follow one pattern: both chests, a single outline texture, and the
        // size repeated in the name.
        register.accept(CraftingTableData.builder("5x5", 5).bothChests().setOutlineTexture(new class_2960("minecraft", "block/iron_block")).build());
        register.accept(CraftingTableData.builder("6x6", 6).bothChests().setOutlineTexture(new class_2960("minecraft", "block/amethyst_block")).build());
        register.accept(CraftingTableData.builder("7x7", 7).bothChests().setOutlineTexture(new class_2960("minecraft", "block/gold_block")).build());
        register.accept(CraftingTableData.builder("8x8", 8).bothChests().setOutlineTexture(new class_2960("minecraft", "block/diamond_block")).build());
        register.accept(CraftingTableData.builder("9x9", 9).bothChests().setOutlineTexture(new class_2960("minecraft", "block/netherite_block")).build());
    }
}
