/*
 * Hands in one 5x2 table through the entrypoint: a chestless base variant outlined with stone, and
 * a chested-only mossy variant with its own outline mask. LoadTest uses it to check chest-type
 * filtering and per-variant textures.
 */
package val_int1.bigger_craft;

import java.util.function.Consumer;

import net.minecraft.class_2960;

import val_int1.bigger_craft.data.CraftingTableData;
import val_int1.bigger_craft.init.entrypoints.BCTEntrypoint;

/** Another mod's tables, handed in through the bigger_craft entrypoint of the test fabric.mod.json. */
public class TestTables implements BCTEntrypoint {
    @Override
    public void onTableRegistry(Consumer<CraftingTableData> registry) {
        registry.accept(CraftingTableData.builder("wide", 5, 2).chestless().setOutlineTexture(new class_2960("minecraft", "block/stone"))
                .createVariant("mossy").chested().setOutlineTexture(new class_2960("minecraft", "block/mossy_cobblestone")).setOutlineMask(new class_2960("bigger_craft", "block/outline_mask_test")).build());
    }
}
