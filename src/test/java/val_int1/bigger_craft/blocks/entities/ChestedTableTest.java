/*
 * Checks a chested 6x6 table: the facing chosen on placement, and a 36-slot grid that survives a
 * save and load together with its width and height. It also checks that replacing the block drops
 * the grid's contents and removes the block entity.
 */
package val_int1.bigger_craft.blocks.entities;

import static org.junit.jupiter.api.Assertions.*;
import static val_int1.bigger_craft.TestHost.*;

import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2741;

import org.junit.jupiter.api.Test;

class ChestedTableTest {
    @Test
    void chestedTableFacesThePlayerSavesAndLoadsItsGridAndDropsItWhenBroken() {
        var block = block("bigger_craft:chested_table_6x6");
        // The table is placed facing away from the given direction: NORTH gives SOUTH and EAST
        // gives WEST.
        assertEquals(class_2350.SOUTH, block.method_9605(new class_1750(class_2350.NORTH)).get(class_2741.field_12481));
        assertEquals(class_2350.WEST, block.method_9605(new class_1750(class_2350.EAST)).get(class_2741.field_12481));

        class_1937 world = world(false, "bigger_craft:chested_table_6x6");
        CraftingTableBEntity table = (CraftingTableBEntity) world.method_8321(POS);
        assertEquals(36, table.getInventory().method_5439());
        table.setItem(35, stack("minecraft:diamond", 3));
        class_2487 nbt = new class_2487();
        table.method_11007(nbt);
        assertEquals(6, nbt.method_10550("gridWidth"));
        assertEquals(6, nbt.method_10550("gridHeight"));

        // A fresh entity for the same state starts empty, so the diamonds in slot 35, the last of
        // 6*6, can only come from the saved NBT.
        CraftingTableBEntity loaded = new CraftingTableBEntity(POS, world.method_8320(POS));
        loaded.method_11014(nbt);
        assertEquals(36, loaded.getInventory().method_5439());
        assertEquals("3 minecraft:diamond", loaded.getItem(35).toString());

        world.setBlockState(POS, block("minecraft:stone").method_9564());
        assertEquals("[3 minecraft:diamond]", world.drops.toString());
        assertNull(world.method_8321(POS));
    }
}
