/*
 * Checks what loading produced: how many table blocks and items exist, which blocks the chested
 * block entity type covers, the registered screen handler, recipe type and serializers, and the
 * grid maxima. It also checks how another mod's definitions become blocks and what the generated
 * server data pack holds. The counts come from the builtin tables, development ones included, plus
 * the test entrypoint's table, so adding a table or a variant changes them.
 */
package val_int1.bigger_craft.init;

import static org.junit.jupiter.api.Assertions.*;
import static val_int1.bigger_craft.TestHost.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.util.TriState;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import val_int1.bigger_craft.blocks.CraftingTableBlock;
import val_int1.bigger_craft.data.CraftingTableData;

class LoadTest {
    /**
     * Path part of the id of every registered CraftingTableBlock, in registry order.
     */
    static List<String> modBlocks() {
        List<String> ids = new ArrayList<>();
        for (class_2248 block : class_7923.field_41175)
            if (block instanceof CraftingTableBlock)
                ids.add(class_7923.field_41175.getId(block).method_12832());
        return ids;
    }

    @Test
    void loadingRegistersEveryTableWithItsItemAndTheModsTypes() {
        List<String> blocks = modBlocks();
        // registerBlock adds exactly one stack per block, so both counts are 27.
        assertEquals(27, blocks.size());
        assertEquals(27, BCTInitCommon.STACKS.size());
        assertTrue(blocks.containsAll(List.of("chested_table", "table_4x4", "chested_blackstone_table_4x4", "table_9x9", "chested_table_9x9", "table_test_1x1", "table_test_3x1")));
        // The base table exists only in chested form: chested_table is registered but table is
        // not.
        assertFalse(blocks.contains("table"));
        for (String id : blocks)
            assertNotNull(item("bigger_craft:" + id));
        // Only chested blocks belong to the shared block entity type.
        assertTrue(BCTInitCommon.CHESTED_BE_TYPE.blocks.contains(block("bigger_craft:chested_table_5x5")));
        assertFalse(BCTInitCommon.CHESTED_BE_TYPE.blocks.contains(block("bigger_craft:table_5x5")));
        assertSame(BCTInitCommon.TABLE_SCREEN_HANDLER, class_7923.field_41187.get(new class_2960("bigger_craft:table")));
        assertSame(BCTInitCommon.BIG_RECIPE_TYPE, class_7923.field_41188.get(new class_2960("bigger_craft:big_crafting")));
        for (String serializer : List.of("big_shaped", "big_shapeless", "smithing_upgrade"))
            assertNotNull(class_7923.field_41189.get(new class_2960("bigger_craft", serializer)));
        // The 9x9 table sets both maxima; the 5x2 test table raises neither.
        assertEquals(9, BCTInitCommon.MAX_GRID_WIDTH.get());
        assertEquals(9, BCTInitCommon.MAX_GRID_HEIGHT.get());
    }

    @Test
    void testTablesComeOnlyInADevelopmentEnvironment() {
        List<String> ids = new ArrayList<>();
        // Development mode is switched off only for this call and restored in finally, because the
        // rest of the suite relies on it staying on.
        try {
            System.setProperty("fabric.development", "false");
            new BCTBuiltin().onTableRegistry(data -> ids.add(data.id.method_12832()));
        } finally {
            System.setProperty("fabric.development", "true");
        }
        // Without development mode only these seven builtin tables come, in this order, and none
        // of the test tables.
        assertEquals(List.of("table", "table_4x4", "table_5x5", "table_6x6", "table_7x7", "table_8x8", "table_9x9"), ids);
    }

    @Test
    void anotherModsTableDefinitionsMakeTheirBlocksByChestType() {
        CraftingTableData wide = BCTInitCommon.REGISTERED.stream().filter(data -> data.id.method_12832().equals("table_wide")).findFirst().orElseThrow();
        assertEquals(5, wide.gridWidth);
        assertEquals(2, wide.gridHeight);
        assertEquals("", wide.variants.get(0).prefix);
        assertEquals(TriState.FALSE, wide.variants.get(0).chestType);
        assertEquals(new class_2960("minecraft:textures/block/stone.png"), wide.variants.get(0).outlineTexture);
        assertEquals(new class_2960("bigger_craft:textures/block/outline_mask.png"), wide.variants.get(0).outlineMask);
        assertEquals("mossy_", wide.variants.get(1).getPrefix());
        assertEquals(TriState.TRUE, wide.variants.get(1).chestType);
        assertEquals(new class_2960("bigger_craft:textures/block/outline_mask_test.png"), wide.variants.get(1).outlineMask);
        assertEquals("mossy_table_wide", CraftingTableData.createPrefix(wide.id, "mossy"));
        List<String> blocks = modBlocks();
        assertTrue(blocks.containsAll(List.of("table_wide", "chested_mossy_table_wide")));
        // Chest type filters per variant: the base is chestless and mossy is chested only, so just
        // two of the four possible blocks exist.
        assertFalse(blocks.contains("chested_table_wide") || blocks.contains("mossy_table_wide"));
        // The block takes its grid size from the table definition.
        assertEquals(5, ((CraftingTableBlock) block("bigger_craft:table_wide")).gridWidth);
    }

    static JsonObject data(String path) {
        // Raw bytes of a server data file from the first pack, or null when the pack has no such
        // file.
        byte[] bytes = PACKS.get(0).read(class_3264.field_14190, new class_2960("bigger_craft", path));
        return bytes == null ? null : JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    void serverPackHoldsSelfDroppingLootTablesVariantTagsOfTwoOrMoreAndTheAxeTag() {
        for (String id : modBlocks()) {
            // Every table drops itself: the first pool's first entry names the block and its first
            // condition is survives_explosion.
            JsonObject pool = data("loot_tables/blocks/" + id + ".json").getAsJsonArray("pools").get(0).getAsJsonObject();
            assertEquals("bigger_craft:" + id, pool.getAsJsonArray("entries").get(0).getAsJsonObject().get("name").getAsString());
            assertEquals("minecraft:survives_explosion", pool.getAsJsonArray("conditions").get(0).getAsJsonObject().get("condition").getAsString());
        }
        // The 4x4 table's tag holds 12 items and its chestless tag 6, so six of its blocks are
        // plain and six are chested.
        assertEquals(12, data("tags/items/table_4x4_variants.json").getAsJsonArray("values").size());
        assertEquals(6, data("tags/items/chestless_table_4x4_variants.json").getAsJsonArray("values").size());
        // table_wide has two items, but its chestless tag would hold only one and is not written;
        // the base table gets no tag either.
        assertEquals(2, data("tags/items/table_wide_variants.json").getAsJsonArray("values").size());
        assertNull(data("tags/items/chestless_table_wide_variants.json"));
        assertNull(data("tags/items/table_variants.json"));
        byte[] axe = PACKS.get(0).read(class_3264.field_14190, new class_2960("minecraft:tags/blocks/mineable/axe.json"));
        // The axe tag lists 27 entries, as many as there are table blocks.
        assertEquals(27, JsonParser.parseString(new String(axe, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values").size());
    }
}
