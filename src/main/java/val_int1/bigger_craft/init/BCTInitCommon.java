/*
 * Gathers table definitions from each mod's bigger_craft entrypoint, then registers a block and an
 * item for every variant and chest form. It also registers one block entity type shared by the
 * chested blocks, the screen handler type and three recipe serializers, and hooks the generated
 * resource pack in. REGISTERED, STACKS and CHESTED_BE_TYPE are filled only by onInitialize, so the
 * grid maxima read 0 and the block entity type reads null until it has run. Every entrypoint must
 * hand in its tables before the loop over REGISTERED, because that loop settles every block id.
 */
package val_int1.bigger_craft.init;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.devtech.arrp.api.RRPCallback;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.fabricmc.fabric.api.util.TriState;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_7923;

import val_int1.bigger_craft.blocks.CraftingTableBlock;
import val_int1.bigger_craft.blocks.entities.CraftingTableBEntity;
import val_int1.bigger_craft.data.CraftingTableData;
import val_int1.bigger_craft.gui.handlers.BigCraftingScreenHandler;
import val_int1.bigger_craft.init.entrypoints.BCTEntrypoint;
import val_int1.bigger_craft.recipes.BigShapedRecipe;
import val_int1.bigger_craft.recipes.BigShapelessRecipe;
import val_int1.bigger_craft.recipes.IBigRecipe;
import val_int1.bigger_craft.recipes.SmithingUpgradeRecipe;
import val_int1.bigger_craft.rrp.BCTPackGenerator;

public class BCTInitCommon implements ModInitializer {
    /**
     * Filled by the entrypoints in the order the loader returns them, and that order is the order
     * blocks are registered in.
     */
    public static final List<CraftingTableData> REGISTERED = new ArrayList<>();
    /** One stack per registered block, in the order they were registered. */
    public static final List<class_1799> STACKS = new ArrayList<>();
    /**
     * Recomputed on every call over all tables, and 0 while none is registered; with a 9x9 table
     * and a 5x2 one it gives 9.
     */
    public static final Supplier<Integer> MAX_GRID_WIDTH = () -> REGISTERED.stream().mapToInt(data -> data.gridWidth).max().orElse(0);
    public static final Supplier<Integer> MAX_GRID_HEIGHT = () -> REGISTERED.stream().mapToInt(data -> data.gridHeight).max().orElse(0);

    /**
     * Assigned once in onInitialize, after all chested blocks exist; null before that.
     */
    public static class_2591<CraftingTableBEntity> CHESTED_BE_TYPE;
    public static final ExtendedScreenHandlerType<BigCraftingScreenHandler> TABLE_SCREEN_HANDLER = new ExtendedScreenHandlerType<>(BigCraftingScreenHandler::new);
    public static final class_3956<IBigRecipe> BIG_RECIPE_TYPE = class_3956.method_17726("bigger_craft:big_crafting");

    /**
     * Same namespace, prefix + path + suffix; a null suffix adds nothing.
     */
    public static class_2960 fix(class_2960 id, String prefix, String suffix) {
        // Example: bigger_craft:table_4x4 with prefix "chested_" and a null suffix gives
        // bigger_craft:chested_table_4x4.
        return new class_2960(id.method_12836(), prefix + id.method_12832() + (suffix == null ? "" : suffix));
    }

    @Override
    public void onInitialize() {
        for (BCTEntrypoint entrypoint : FabricLoader.getInstance().getEntrypoints("bigger_craft", BCTEntrypoint.class))
            entrypoint.onTableRegistry(REGISTERED::add);

        // chestType TRUE makes only the chested block, FALSE only the plain one, DEFAULT both.
        List<class_2248> chestedBlocks = new ArrayList<>();
        for (CraftingTableData data : REGISTERED)
            for (CraftingTableData.VariantData variant : data.variants) {
                // getPrefix adds the underscore, so variant "mossy" of table_wide gives table_wide
                // → mossy_table_wide, while the base variant keeps table_wide.
                class_2960 id = fix(data.id, variant.getPrefix(), null);
                if (variant.chestType != TriState.TRUE)
                    registerBlock(id, data, false);
                // Chested blocks are collected so that one block entity type can cover them all;
                // plain blocks get none.
                if (variant.chestType != TriState.FALSE)
                    chestedBlocks.add(registerBlock(fix(id, "chested_", null), data, true));
            }

        // This must follow the loop because the type is built from the finished list of chested
        // blocks, and a chested block registered afterwards would not be covered.
        CHESTED_BE_TYPE = class_2378.method_10230(class_7923.field_41181, new class_2960("bigger_craft", "chested_table"),
                class_2591.class_2592.<CraftingTableBEntity>method_20528(CraftingTableBEntity::new, chestedBlocks.toArray(new class_2248[0])).method_11034(null));
        class_2378.method_10230(class_7923.field_41187, new class_2960("bigger_craft", "table"), TABLE_SCREEN_HANDLER);
        class_2378.method_10230(class_7923.field_41189, new class_2960("bigger_craft", "big_shaped"), BigShapedRecipe.Serializer.INSTANCE);
        class_2378.method_10230(class_7923.field_41189, new class_2960("bigger_craft", "big_shapeless"), BigShapelessRecipe.Serializer.INSTANCE);
        class_2378.method_10230(class_7923.field_41189, new class_2960("bigger_craft", "smithing_upgrade"), SmithingUpgradeRecipe.Serializer.INSTANCE);
        RRPCallback.BETWEEN_MODS_AND_USER.register(BCTPackGenerator::registerPack);
    }

    /**
     * Registers the block under id, then an item with the same id that places it, and records one
     * stack of that item. The block gets the table's base id and grid size, not the variant's, so
     * all variants of one table share them.
     */
    private static class_2248 registerBlock(class_2960 id, CraftingTableData data, boolean chested) {
        class_2248 block = class_2378.method_10230(class_7923.field_41175, id, CraftingTableBlock.create(data.id, data.gridWidth, data.gridHeight, chested));
        STACKS.add(new class_1799(class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()))));
        return block;
    }
}
