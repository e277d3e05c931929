/*
 * Drives the table's screen handler as a server would: opening by right-click, rebuilding the
 * client copy from the opening data, titles, crafting with a big recipe and a vanilla one,
 * shift-click moves, and what closing does to the grid. The static block registers a milk item
 * that leaves a bucket, plus two recipes on the shared server, before any test runs. Slot indexes
 * follow the handler's layout: 0 is the result, then the grid row by row, then 27 main inventory
 * slots and 9 hotbar slots.
 */
package val_int1.bigger_craft.gui.handlers;

import static org.junit.jupiter.api.Assertions.*;
import static val_int1.bigger_craft.TestHost.*;

import java.util.Collections;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3956;
import net.minecraft.class_5455;
import net.minecraft.class_7923;
import net.minecraft.class_8566;

import org.junit.jupiter.api.Test;

import val_int1.bigger_craft.blocks.CraftingTableBlock;
import val_int1.bigger_craft.init.BCTInitCommon;

class TableTest {
    /**
     * Each milk leaves a bucket, so crafting one cake from four milk slots should hand back four
     * buckets.
     */
    static final class_1792 MILK = class_2378.method_10230(class_7923.field_41178, new class_2960("test:milk"),
            new class_1792(new class_1792.class_1793().recipeRemainder(item("minecraft:bucket"))));

    static {
        // Four wide and two tall, so a standard 3x3 grid cannot hold it.
        SERVER.method_3772().add(recipe("test:cake", "{'type': 'bigger_craft:big_shaped', 'pattern': ['MMMM', 'EEEE'],"
                + " 'key': {'M': {'item': 'test:milk'}, 'E': {'item': 'minecraft:egg'}}, 'result': {'item': 'minecraft:cake'}}"));
        // A vanilla crafting recipe, as the host would load it.
        SERVER.method_3772().add(new class_1860<class_8566>() {
            public boolean method_8115(class_8566 inv, class_1937 world) {
                // Matches any grid with exactly one oak log and every other slot empty, so it
                // works on the 5x5 grid and on the 1x1 test table alike.
                return ids(inv).stream().filter(id -> id.endsWith(" minecraft:oak_log")).count() == 1 && Collections.frequency(ids(inv), "") == inv.method_5439() - 1;
            }
            public class_1799 method_8116(class_8566 inv, class_5455 registries) { return stack("minecraft:oak_planks", 4); }
            public boolean method_8113(int width, int height) { return true; }
            public class_1799 method_8110(class_5455 registries) { return stack("minecraft:oak_planks", 4); }
            public class_2960 method_8114() { return new class_2960("minecraft:oak_planks"); }
            // No serializer, because this recipe is added directly and never read from JSON.
            public class_1865<?> method_8119() { return null; }
            public class_3956<?> method_17716() { return class_3956.field_17545; }
        });
    }

    static BigCraftingScreenHandler open(class_1937 world, class_3222 player) {
        var state = world.method_8320(POS);
        // On the server the click must return this result and leave the new handler on the player.
        assertEquals(class_1269.field_21466, ((CraftingTableBlock) state.method_26204()).method_9534(state, world, POS, player, class_1268.field_5808, null));
        return (BigCraftingScreenHandler) player.currentScreenHandler;
    }

    @Test
    void rightClickOpensTheTableOnTheServerAndTheClientBuildsTheSameFromTheOpeningData() {
        class_1937 world = world(false, "bigger_craft:chested_table_5x5");
        class_3222 player = player(world);
        BigCraftingScreenHandler handler = open(world, player);
        // 25 grid slots, one result slot and 36 player inventory slots.
        assertEquals(25 + 1 + 36, handler.field_7761.size());
        assertEquals(26, handler.gridCount);
        var factory = (ExtendedScreenHandlerFactory) world.method_8320(POS).method_26196(world, POS);
        assertEquals("container.crafting.bigger_craft.chested_table_5x5", factory.method_5476().toString());

        class_2540 buf = new class_2540();
        // The bytes written here are all the client gets to rebuild the handler from.
        factory.writeScreenOpeningData(player, buf);
        class_1937 clientWorld = world(true, "bigger_craft:chested_table_5x5");
        class_1657 clientPlayer = new class_1657(clientWorld, player.method_7334());
        var state = clientWorld.method_8320(POS);
        // On the client the click returns a different result and opens nothing, so the client
        // handler must come from the opening data.
        assertEquals(class_1269.field_5812, ((CraftingTableBlock) state.method_26204()).method_9534(state, clientWorld, POS, clientPlayer, class_1268.field_5808, null));
        assertNull(clientPlayer.currentScreenHandler);
        BigCraftingScreenHandler client = BCTInitCommon.TABLE_SCREEN_HANDLER.create(handler.field_7763, clientPlayer.method_31548(), buf);
        assertEquals(5, client.gridWidth);
        assertEquals(5, client.gridHeight);
        // Both sides end up with the same table data object, so the opening data resolves to the
        // registered table.
        assertSame(handler.table, client.table);
    }

    @Test
    void titleHasChestedOnlyWithTheBlockEntityAndAnotherBlockIsRefused() {
        class_1937 world = world(false, "bigger_craft:table_5x5");
        assertEquals("container.crafting.bigger_craft.table_5x5", world.method_8320(POS).method_26196(world, POS).method_5476().toString());
        // With its block entity removed, the chested andesite 4x4 block's title loses both the
        // chested and the andesite part and uses the base table id, since blocks carry only the
        // table's base id.
        world = world(false, "bigger_craft:chested_andesite_table_4x4");
        world.removeBlockEntity(POS);
        assertEquals("container.crafting.bigger_craft.table_4x4", world.method_8320(POS).method_26196(world, POS).method_5476().toString());
        class_1937 other = world(false, "minecraft:crafting_table");
        // Opening at a position that holds a block other than the mod's tables is refused.
        assertThrows(IllegalArgumentException.class, () -> new BigCraftingScreenHandler(1, player(other).method_31548(), other, POS));
    }

    @Test
    void craftingGivesTheBigRecipeThenVanillaAndTakingUsesOneOfEachInputLeavingRemainders() {
        class_1937 world = world(false, "bigger_craft:table_5x5");
        class_3222 player = player(world);
        BigCraftingScreenHandler handler = open(world, player);
        // Milk goes in slots 7-10 (row 1, columns 1-4) and eggs in 12-15 (row 2), so the pattern
        // sits one row and one column away from the grid's corner.
        for (int i = 0; i < 4; i++) {
            handler.method_7611(7 + i).method_7673(new class_1799(MILK, 2));
            handler.method_7611(12 + i).method_7673(stack("minecraft:egg", 1));
        }
        assertEquals("1 minecraft:cake", handler.method_7611(0).method_7677().toString());
        // Changing the grid sent at least one update to the player.
        assertFalse(player.field_13987.sent.isEmpty());

        // Takes the result the way a player does: remove it from the slot, then run the take
        // callback, which uses up the inputs.
        class_1799 taken = handler.method_7611(0).method_7671(1);
        handler.method_7611(0).method_7667(player, taken);
        // Milk goes from 2 to 1 per slot and the single eggs are used up; the four milks used
        // leave 4 buckets in the player's first inventory slot.
        assertEquals("1 test:milk", handler.method_7611(7).method_7677().toString());
        assertTrue(handler.method_7611(12).method_7677().method_7960());
        assertEquals("4 minecraft:bucket", player.method_31548().method_5438(0).toString());
        // With no eggs left the cake recipe no longer matches, so the result slot is empty.
        assertTrue(handler.method_7611(0).method_7677().method_7960());

        for (int i = 0; i < 4; i++)
            handler.method_7611(7 + i).method_7673(class_1799.field_8037);
        // Slot 25 is the grid's last cell (1 + 24, row 4, column 4); with the milk cleared only
        // the log is left, so the vanilla plank recipe supplies the result.
        handler.method_7611(25).method_7673(stack("minecraft:oak_log", 1));
        assertEquals("4 minecraft:oak_planks", handler.method_7611(0).method_7677().toString());
    }

    @Test
    void shiftClickMovesTheResultToTheInventoryStacksIntoTheGridElseBetweenMainAndHotbar() {
        class_1937 world = world(false, "bigger_craft:table_test_1x1");
        class_3222 player = player(world);
        BigCraftingScreenHandler handler = open(world, player);
        // On a 1x1 table gridCount is 2, so the main inventory starts at handler slot 2 and the
        // hotbar at 29.
        int main = handler.gridCount, hotbar = handler.gridCount + 27;
        // Inventory index 9 is the first main inventory slot, shown at handler slot main.
        player.method_31548().method_5447(9, stack("minecraft:oak_log", 3));
        // From the main inventory, items that fit the grid go into it, here all 3 logs into slot
        // 1.
        handler.method_7601(player, main);
        assertEquals("3 minecraft:oak_log", handler.method_7611(1).method_7677().toString());
        assertEquals("4 minecraft:oak_planks", handler.method_7611(0).method_7677().toString());

        // Shift-clicking the result crafts once and returns what was moved; the planks land in
        // inventory index 8, the last hotbar slot, and one log is used.
        assertEquals("4 minecraft:oak_planks", handler.method_7601(player, 0).toString());
        assertEquals("4 minecraft:oak_planks", player.method_31548().method_5438(8).toString());
        assertEquals("2 minecraft:oak_log", handler.method_7611(1).method_7677().toString());

        player.method_31548().method_5447(10, stack("minecraft:stone", 5));
        // Stone can't go into the grid, so from the main inventory it moves to the hotbar, at
        // inventory index 0.
        handler.method_7601(player, main + 1);
        assertEquals("5 minecraft:stone", player.method_31548().method_5438(0).toString());
        // From the hotbar it moves back to the main inventory, at index 9.
        handler.method_7601(player, hotbar);
        assertEquals("5 minecraft:stone", player.method_31548().method_5438(9).toString());
        // The grid's logs go to the inventory at index 10, the first free main slot now that 9
        // holds the stone.
        handler.method_7601(player, 1);
        assertEquals("2 minecraft:oak_log", player.method_31548().method_5438(10).toString());
        assertTrue(handler.method_7611(1).method_7677().method_7960());
    }

    @Test
    void closingAPlainTableHandsTheGridBackAndAChestedOneKeepsItForTheNextOpen() {
        class_1937 world = world(false, "bigger_craft:table_4x4");
        class_3222 player = player(world);
        BigCraftingScreenHandler handler = open(world, player);
        handler.method_7611(3).method_7673(stack("minecraft:egg", 2));
        // Closing a plain table hands the grid's items to the player, here into inventory slot 0.
        handler.method_7595(player);
        assertEquals("2 minecraft:egg", player.method_31548().method_5438(0).toString());

        world = world(false, "bigger_craft:chested_table_4x4");
        player = player(world);
        handler = open(world, player);
        handler.method_7611(3).method_7673(stack("minecraft:egg", 2));
        // A chested table keeps its grid in the block entity, so nothing reaches the player and
        // reopening shows the eggs in the same slot.
        handler.method_7595(player);
        assertTrue(player.method_31548().method_5438(0).method_7960());
        assertEquals("2 minecraft:egg", open(world, player).method_7611(3).method_7677().toString());
    }
}
