/*
 * Stores a crafting grid's stacks in a flat inventory of gridWidth times gridHeight slots and
 * saves them to NBT together with the two dimensions. On load the dimensions are read first, and
 * the inventory is rebuilt at that size before the stacks are read back. setItem marks the entity
 * changed so it gets saved, and getInventory hands out the live inventory itself.
 */
package val_int1.bigger_craft.blocks.entities;

import net.minecraft.class_1262;
import net.minecraft.class_1277;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import val_int1.bigger_craft.init.BCTInitCommon;

public class CraftingTableBEntity extends class_2586 {

   private int gridWidth, gridHeight;
   private class_1277 inventory;

   public CraftingTableBEntity(class_2338 pos, class_2680 state) {
      // Without explicit dimensions the grid defaults to 100 by 100, that is 10,000 slots, until
      // loaded data replaces it.
      this(pos, state, 100, 100);
   }

   public CraftingTableBEntity(class_2338 pos, class_2680 state, int gridWidth, int gridHeight) {
      super(BCTInitCommon.CHESTED_BE_TYPE, pos, state);
      this.gridWidth = gridWidth;
      this.gridHeight = gridHeight;

      this.inventory = new class_1277(this.gridWidth * this.gridHeight);
   }

   @Override
   protected void method_11007(class_2487 nbt) {
      super.method_11007(nbt);
      nbt.method_10569("gridWidth", this.gridWidth);
      nbt.method_10569("gridHeight", this.gridHeight);
      // The stacks are written after the two dimensions under the same compound, so method_11014
      // can size the inventory before reading them.
      class_1262.method_5426(nbt, this.inventory.field_5828);
   }

   @Override
   public void method_11014(class_2487 nbt) {
      super.method_11014(nbt);
      this.gridWidth = nbt.method_10550("gridWidth");
      this.gridHeight = nbt.method_10550("gridHeight");
      // Recreating the inventory here makes its size follow the saved grid; a saved 5 by 4 table
      // comes back with 20 slots regardless of the constructor's size.
      this.inventory = new class_1277(this.gridWidth * this.gridHeight);
      class_1262.method_5429(nbt, this.inventory.field_5828);
   }

   public class_1799 getItem(int i) {
      return this.inventory.method_5438(i);
   }

   public void setItem(int i, class_1799 stack) {
      this.inventory.method_5447(i, stack);
      // Changes go through here so the block entity is flagged for saving; writing directly into
      // getInventory bypasses that flag.
      this.method_5431();
   }

   public class_1277 getInventory() {
      return this.inventory;
   }

}
