/*
 * Screen handler for a crafting table whose grid size is read from the block at the given
 * position. The constructor adds slot 0 as the result, then the grid slots in row order, then 27
 * inventory and 9 hotbar slots, and sizes the background to fit them; on the server it may refill
 * the grid from items the table kept. Each grid change calls updateResult, which on the server
 * tries the big recipe type before the standard crafting type, writes the output and sends that
 * slot to the player. The result slot remembers which recipe type produced the output, so taking
 * it works out remainders under that same type.
 */
package val_int1.bigger_craft.gui.handlers;

import java.util.Optional;
import java.util.stream.IntStream;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1662;
import net.minecraft.class_1715;
import net.minecraft.class_1729;
import net.minecraft.class_1731;
import net.minecraft.class_1734;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2653;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3956;
import net.minecraft.class_5421;
import net.minecraft.class_8566;

import val_int1.bigger_craft.blocks.CraftingTableBlock;
import val_int1.bigger_craft.init.BCTInitCommon;

public class BigCraftingScreenHandler extends class_1729<class_8566> {
    public static boolean bigRecipe = false;

    private final class_1657 player;
    private final class_1937 world;
    private final class_2338 pos;
    public final CraftingTableBlock table;

    public final int gridWidth;
    public final int gridHeight;
    /**
     * Number of grid slots plus one for the result slot, which is also the index of the first
     * player inventory slot.
     */
    public final int gridCount;
    /** The screen draws its background at this size, around the slots laid out here. */
    public final int backgroundWidth, backgroundHeight;

    private final class_8566 input;
    private final class_1731 result = new class_1731();
    private final BigCraftingResultSlot resultSlot;

    /**
     * Stays false until every slot exists and stored items are restored, so content-change
     * callbacks fired during construction skip the recipe lookup.
     */
    private boolean initialized = false;

    public BigCraftingScreenHandler(int syncId, class_1661 playerInv, class_2540 buf) {
        // Built from the block position read from the buffer and the world of the player who owns
        // the inventory.
        this(syncId, playerInv, playerInv.field_7546.method_37908(), buf.method_10811());
    }

    public BigCraftingScreenHandler(int syncId, class_1661 playerInv, class_1937 world, class_2338 pos) {
        super(BCTInitCommon.TABLE_SCREEN_HANDLER, syncId);
        this.player = playerInv.field_7546;
        this.world = world;
        this.pos = pos;
        class_2680 state = this.world.method_8320(this.pos);
        class_2248 block = state.method_26204();
        // The grid dimensions come from the block, so any other block at pos cannot back this
        // handler.
        if (block instanceof CraftingTableBlock) {
            table = (CraftingTableBlock) block;
        } else {
            throw new IllegalArgumentException(block.toString() + " isn't a crafting table");
        }
        gridWidth = table.gridWidth;
        gridHeight = table.gridHeight;
        input = new class_1715(this, gridWidth, gridHeight);
        gridCount = input.method_5439() + 1;

        int visualGridWidth = gridWidth*18;
        int visualGridHeight = gridHeight*18;

        // The craft area is the grid plus 62 pixels for the arrow and result slot, and at least 26
        // pixels tall. For a 3×3 table this gives craftWidth 116, craftHeight 54, a 176×166
        // background, the grid at (31,17) and the result at (125,35); a 5×5 table gives a 212×202
        // background with the result at (161,53).
        int craftWidth = gridWidth*18 + 62;
        int craftHeight = Math.max(gridHeight*18, 26);
        backgroundWidth = Math.max(176, craftWidth + 60);
        backgroundHeight = craftHeight + 112;
        int gridX = 1 + (backgroundWidth - craftWidth)/2;
        int gridY = 17 + (craftHeight - visualGridHeight)/2;
        method_7621(this.resultSlot = new BigCraftingResultSlot(
            this.player,
            this.input,
            this.result,
            0,
            gridX + visualGridWidth + 40,
            21 + (craftHeight - 26) / 2
        ));

        for (int y = 0; y < gridHeight; y++) {
            for (int x = 0; x < gridWidth; x++) {
                // Inventory index x + y*gridWidth, so a grid cell's handler slot index is that
                // value plus one.
                method_7621(new class_1735(input, x + y*gridWidth, gridX + x*18, gridY + y*18));
            }
        }
        // Centers the 162-pixel-wide inventory rows: with a 176-wide background invX is 8.
        // Inventory indices 9 to 35 fill the three rows and 0 to 8 form the hotbar, drawn 58
        // pixels below the top row.
        int invX = 1 + (backgroundWidth - 162)/2;
        int invY = backgroundHeight - 82;
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) {
                method_7621(new class_1735(playerInv, 9 + x + y*9, invX + x*18, invY + y*18));
            }
        }
        for (int x = 0; x < 9; x++) {
            method_7621(new class_1735(playerInv, x, invX + x*18, invY + 58));
        }

        // Stored items are restored only on the server and only when the table reports that it
        // keeps items.
        if (!world.field_9236 && this.table.canKeepItems(world, pos)) {
            this.table.retrieveItems(world, pos, input);
        }
        initialized = true;
        // One explicit recompute now that construction is done, covering any items that were just
        // restored.
        updateResult(this.world, player, this.input, this.result);
    }

    @Override
    public void method_7609(class_1263 inventory) {
        if (initialized) {
            updateResult(this.world, player, this.input, this.result);
        }
    }

    /**
     * Takes the first recipe of the given type that matches the grid, then requires the output
     * inventory's check for that recipe and player to pass, and the crafted stack to be enabled
     * for the world. Only then does it record the type on the result slot. Every other case
     * returns the empty stack.
     */
    private class_1799 tryUpdateResult(class_3956<? extends class_1860<class_8566>> type, class_1937 world, class_3222 player, class_8566 inputInv, class_1731 outputInv) {
        Optional<? extends class_1860<class_8566>> optional = world.method_8503().method_3772().method_8132(type, inputInv, world);
        if (optional.isPresent()) {
            class_1860<class_8566> craftingRecipe = optional.get();
            if (outputInv.method_7665(world, player, craftingRecipe)) {
                class_1799 itemStack = craftingRecipe.method_8116(inputInv, world.method_30349());
                if (itemStack.method_45435(world.method_45162())) {
                    resultSlot.recipeType = type;
                    return itemStack;
                }
            }
        }
        return class_1799.field_8037;
    }

    /**
     * Does nothing on the client, which learns the result from the packet sent here. If the big
     * recipe type gives an empty stack, the standard crafting type is tried next.
     */
    public void updateResult(class_1937 world, class_1657 player, class_8566 inputInv, class_1731 outputInv) {
        if (!world.field_9236) {
            class_3222 serverPlayer = (class_3222) player;
            class_1799 itemStack = tryUpdateResult(BCTInitCommon.BIG_RECIPE_TYPE, world, serverPlayer, inputInv, outputInv);
            if (itemStack.method_7960()) {
                itemStack = tryUpdateResult(class_3956.field_17545, world, serverPlayer, inputInv, outputInv);
            }
            outputInv.method_5447(0, itemStack);
            // Records the new stack as slot 0's last synced value and sends it to the player with
            // the current revision, keeping client and server in step.
            method_34245(0, itemStack);
            serverPlayer.field_13987.method_14364(new class_2653(field_7763, this.method_37422(), 0, itemStack));
        }
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // Grid items go into the table when it can keep them, and otherwise go through the
        // inherited handling for the player.
        if (table.canKeepItems(world, pos)) {
            table.storeItems(world, pos, input);
        } else {
            method_7607(player, input);
        }
    }

    @Override
    public void method_7654(class_1662 finder) {
        input.method_7683(finder);
    }

    @Override
    public void method_7657() {
        input.method_5448();
        result.method_5448();
    }

    @Override
    public boolean method_7652(class_1860<? super class_8566> recipe) {
        return recipe.method_8115(input, player.method_37908());
    }

    @Override
    public int method_7655() {
        // Slot 0 is the result slot, matching the first slot the constructor added.
        return 0;
    }

    @Override
    public int method_7653() {
        return gridWidth;
    }

    @Override
    public int method_7656() {
        return gridHeight;
    }

    @Override
    public int method_7658() {
        // Includes the result slot, so a 3×3 table reports 10.
        return gridCount;
    }

    @Override
    public class_5421 method_30264() {
        return class_5421.field_25763;
    }

    @Override
    public boolean method_32339(int index) {
        // Returns false only for index 0, the result slot.
        return index != 0;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        class_1799 original = class_1799.field_8037;
        class_1735 moveSlot = field_7761.get(slotIndex);
        if (moveSlot != null && moveSlot.method_7681()) {
            class_1799 stack = moveSlot.method_7677();
            original = stack.method_7972();
            if (slotIndex == 0) {
                // Before the crafted stack is moved, it is passed to its item's crafting callback
                // with the world and player.
                stack.method_7909().method_7843(stack, world, player);
                if(!method_7616(stack, gridCount, gridCount+36, true)) {
                    return class_1799.field_8037;
                }
                moveSlot.method_7670(stack, original);
            } else if (slotIndex >= gridCount && slotIndex < gridCount+36) {
                if (!method_7616(stack, 1, gridCount, false)) {
                    // Slots below gridCount+27 are the three main rows and the rest are the
                    // hotbar. For a 3×3 table, main is 10 to 36 and the hotbar is 37 to 45.
                    if (slotIndex < gridCount+36-9) {
                        if (!method_7616(stack, gridCount+36-9, gridCount+36, false)) {
                            return class_1799.field_8037;
                        }
                    } else if (!method_7616(stack, gridCount, gridCount+36-9, false)) {
                        return class_1799.field_8037;
                    }
                }
            } else if (!method_7616(stack, gridCount, gridCount+36, false)) {
                return class_1799.field_8037;
            }

            if(stack.method_7960()) {
                moveSlot.method_48931(class_1799.field_8037);
            } else {
                moveSlot.method_7668();
            }

            // If nothing moved, returning empty stops the caller from repeating the transfer.
            if(stack.method_7947() == original.method_7947()) {
                return class_1799.field_8037;
            }

            moveSlot.method_7667(player, stack);
            // For the result slot, whatever is left of the stack after the take is handed to the
            // player.
            if (slotIndex == 0) {
                player.method_7328(stack, false);
            }
        }
        return original;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // The block at pos must still be this table, and the player must be within a squared
        // distance of 64 (8 blocks).
        return world.method_8320(pos).method_27852(table) &&
                player.method_5707(class_243.method_24953(pos)) <= 64.0;
    }

    /**
     * Returns slot indices, offset by one for the result slot, with the top-left width×height
     * cells first in row order and then the rest of the grid. On a 3-wide grid, width 2 and height
     * 2 give 1,2,4,5 then 3,6,7,8,9. Returns null if the area does not fit the grid.
     */
    public IntStream getTopLeft(int width, int height) {
        if (width > gridWidth || height > gridHeight) {
            return null;
        }

        IntStream.Builder builder = IntStream.builder();

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                builder.add(x + gridWidth *y + 1);
            }
        }

        for (int y = 0; y < gridHeight; y++) {
            for (int x = 0; x < gridWidth; x++) {
                if(x >= width || y >= height) {
                    builder.add(x + gridWidth *y + 1);
                }
            }
        }

        return builder.build();
    }

    public static class BigCraftingResultSlot extends class_1734 {
        /**
         * Set by tryUpdateResult to the recipe type that produced the current output, and null
         * until a result has been computed.
         */
        private class_3956<? extends class_1860<class_8566>> recipeType;

        public BigCraftingResultSlot(class_1657 player, class_8566 input, class_1263 inventory, int index, int x, int y) {
            super(player, input, inventory, index, x, y);
        }

        @Override
        public void method_7667(class_1657 player, class_1799 stack) {
            // The crafted-stack callback runs even when no recipe type is known yet.
            method_7669(stack);

            if (recipeType == null) {
                return;
            }

            // Remainders are looked up for the same recipe type that produced the result, against
            // the current grid.
            class_2371<class_1799> remainders = player.method_37908().method_8433().method_8128(
                    recipeType, this.field_7870, player.method_37908()
            );

            for(int i = 0; i < remainders.size(); ++i) {
                class_1799 existing = this.field_7870.method_5438(i);
                class_1799 recipeStack = remainders.get(i);
                // Each occupied grid slot uses up one item, and the slot is read again because it
                // may now be empty.
                if (!existing.method_7960()) {
                    this.field_7870.method_5434(i, 1);
                    existing = this.field_7870.method_5438(i);
                }

                if (!recipeStack.method_7960()) {
                    // A remainder fills an emptied slot or merges with an identical stack.
                    // Otherwise it goes to the player's inventory and, if that is full, is handed
                    // to the player with false.
                    if (existing.method_7960()) {
                        this.field_7870.method_5447(i, recipeStack);
                    } else if (class_1799.method_31577(existing, recipeStack)) {
                        recipeStack.method_7933(existing.method_7947());
                        this.field_7870.method_5447(i, recipeStack);
                    } else if (!this.field_7868.method_31548().method_7394(recipeStack)) {
                        this.field_7868.method_7328(recipeStack, false);
                    }
                }
            }
        }
    }
}
