/*
 * Builds a crafting menu whose grid size comes from the CraftingTableBlock found at the given
 * position, and adds its slots in a fixed order: index 0 is the result, then the grid row by row,
 * then 27 main-inventory slots and 9 hotbar slots. Grid contents are loaded from the table with
 * retrieveItems when the menu opens and handed to storeItems when it closes. The result is
 * recomputed through class_1714.method_17399 once at the end of construction and on every later
 * method_7609 call.
 */
package val_int1.bigger_craft.gui.handlers;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1662;
import net.minecraft.class_1714;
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
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2680;
import net.minecraft.class_5421;
import net.minecraft.class_8566;
import net.minecraft.class_8786;

import val_int1.bigger_craft.blocks.CraftingTableBlock;
import val_int1.bigger_craft.init.BCTInitCommon;

public class CraftingScreenHandler extends class_1729<class_8566> {
	private final class_1657 player;
	private final class_1937 world;
	private final class_2338 pos;
	public final CraftingTableBlock table;
	public final int gridWidth;
	public final int gridHeight;
	public final int gridCount;
	private final class_8566 input;
	private final class_1731 result = new class_1731();
	private boolean initialized = false;
	
	/**
	 * Reads only the position from the buffer and takes the world from the player.
	 */
	public CraftingScreenHandler(int syncId, class_1661 playerInv, class_2540 buf) {
		this(syncId, playerInv, playerInv.field_7546.method_37908(), buf.method_10811());
	}
	
	public CraftingScreenHandler(int syncId, class_1661 playerInv, class_1937 world, class_2338 pos) {
		super(BCTInitCommon.TABLE_SCREEN_HANDLER, syncId);
		this.player = playerInv.field_7546;
		this.world = world;
		this.pos = pos;
		
		class_2680 state = world.method_8320(pos);
		class_2248 block = state.method_26204();
		if(block instanceof CraftingTableBlock table) {
			this.table = table;
			this.gridWidth = this.table.gridWidth;
			this.gridHeight = this.table.gridHeight;
			// Counts the result slot too, so gridCount is also the index of the first player slot;
			// a 5x4 grid gives 21, with the grid in 1..20, main inventory in 21..47 and hotbar in
			// 48..56.
			this.gridCount = this.gridWidth * this.gridHeight + 1;
			this.input = new class_1715(this, this.gridWidth, this.gridHeight);
			
			// For a 5x4 grid, sizeExtraW is 2 and sizeExtraH is 1, so the result slot sits at
			// (160, 44) and player slots move 18 right and 18 down.
			int sizeExtraW = this.gridWidth - 3; // Extra space added
			int sizeExtraH = this.gridHeight - 3; // Extra space added
			// Result Slot
			this.method_7621(new class_1734(player, this.input, this.result, 0, 124 + 18 * sizeExtraW, 35 + 9 * sizeExtraH));
			
			// Input Slots
			for(int y = 0; y < this.gridHeight; ++y) {
				for(int x = 0; x < this.gridWidth; ++x) {
					this.method_7621(new class_1735(this.input, x + y * this.gridWidth, 30 + x * 18, 17 + y * 18));
				}
			}
			
			// Player main inventory
			for(int y = 0; y < 3; ++y) {
				for(int x = 0; x < 9; ++x) {
					// 9 is Offset for taskbar
					this.method_7621(new class_1735(playerInv, 9 + x + y * 9, 8 + sizeExtraW * 9 + x * 18, 84 + sizeExtraH * 18 + y * 18));
				}
			}
			
			// Player taskbar inventory
			for(int x = 0; x < 9; ++x) {
				this.method_7621(new class_1735(playerInv, x, 8 + sizeExtraW * 9 + x * 18, 142 + sizeExtraH * 18));
			}
			
			// Items are retrieved only when world.field_9236 is false.
			if(!world.field_9236) {
				this.table.retrieveItems(world, pos, this.input);
			}
			
			// method_7609 ignores changes until this flag is set, so slot setup and retrieval
			// cause no recompute before the single one that follows.
			this.initialized = true;
			class_1714.method_17399(this, this.world, this.player, this.input, this.result);
		} else {
			// A menu is only built on a CraftingTableBlock; any other block fails construction.
			throw new IllegalArgumentException(block.toString() + " isn't a crafting table");
		}
	}
	
	@Override
	public void method_7609(class_1263 inventory) {
		if(this.initialized) // has been initialized
			class_1714.method_17399(this, this.world, this.player, this.input, this.result);
	}
	
	@Override
	public void method_7595(class_1657 player) {
		super.method_7595(player);
		// If storeItems returns true, the grid stays with the table; otherwise the grid goes to
		// method_7607 with the player.
		if(this.table.storeItems(this.world, this.pos, this.input)) return;
		
		this.method_7607(player, this.input);
	}
	
	@Override
	public void method_7654(class_1662 finder) {
		this.input.method_7683(finder);
	}
	
	@Override
	public void method_7657() {
		this.input.method_5448();
		this.result.method_5448();
	}
	
	@Override
	public boolean method_7652(class_8786<? extends class_1860<class_8566>> recipe) {
		return recipe.comp_1933().method_8115(this.input, this.player.method_37908());
	}
	
	// Index of the result slot
	@Override
	public int method_7655() {
		return 0;
	}
	
	// Every slot except the result slot may be filled
	@Override
	public boolean method_32339(int index) {
		return index != 0;
	}
	
	@Override
	public int method_7653() {
		return this.gridWidth;
	}
	
	@Override
	public int method_7656() {
		return this.gridHeight;
	}
	
	@Override
	public int method_7658() {
		return this.gridCount;
	}
	
	@Override
	public class_5421 method_30264() {
		return class_5421.field_25763;
	}
	
	/**
	 * Routes a quick-moved stack: the result goes to the player slots, filled with method_7616's
	 * flag set to true; player slots try the grid first, then main to hotbar or hotbar to main;
	 * grid slots go to the player slots.
	 */
	@Override
	public class_1799 method_7601(class_1657 player, int slot) {
		class_1799 original = class_1799.field_8037;
		class_1735 moveSlot = this.field_7761.get(slot);
		if(moveSlot != null && moveSlot.method_7681()) {
			class_1799 stack = moveSlot.method_7677();
			original = stack.method_7972();
			if(slot == 0) {
				stack.method_7909().method_7843(stack, this.world);
				if(!this.method_7616(stack, this.gridCount, this.gridCount + 36, true)) return class_1799.field_8037;
				
				moveSlot.method_7670(stack, original);
			} else if(slot >= this.gridCount && slot < this.gridCount + 36) {
				// For a 3x3 grid, gridCount is 10: grid 1..9, main 10..36, hotbar 37..45.
				if(!this.method_7616(stack, 1, this.gridCount, false)) {
					if(slot < this.gridCount + 27) {
						if(!this.method_7616(stack, this.gridCount + 27, this.gridCount + 36, false))
							return class_1799.field_8037;
					} else if(!this.method_7616(stack, this.gridCount, this.gridCount + 27, false))
						return class_1799.field_8037;
				}
			} else if(!this.method_7616(stack, this.gridCount, this.gridCount + 36, false))
				return class_1799.field_8037;
			
			if(stack.method_7960()) {
				moveSlot.method_53512(class_1799.field_8037);
			} else {
				moveSlot.method_7668();
			}
			
			// An unchanged count means nothing moved, so returning empty stops further transfer
			// attempts.
			if(stack.method_7947() == original.method_7947()) return class_1799.field_8037;
			
			moveSlot.method_7667(player, stack);
			// Only the result slot passes the moved stack to method_7328.
			if(slot == 0) player.method_7328(stack, false);
		}
		
		return original;
	}
	
	@Override
	public boolean method_7597(class_1657 player) {
		// The menu stays usable while the same table block is still at pos and the player is
		// within squared distance 64 of the point built from pos.
		return this.world.method_8320(this.pos).method_27852(this.table)
				&& player.method_5707(class_243.method_24953(this.pos)) <= 8 * 8;
	}
}
