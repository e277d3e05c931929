/*
 * Defines crafting-table blocks with a configurable grid size, in two variants chosen by create:
 * one that keeps nothing and one that owns a CraftingTableBEntity holding the grid's stacks. Using
 * the block on the server opens a screen through the factory from method_17454. That factory
 * titles the screen from the table id and sends the block position along so
 * BigCraftingScreenHandler can bind to the same spot. canKeepItems, storeItems and retrieveItems
 * let callers move a crafting input inventory into and out of the table. In the chested variant
 * those copies go slot by slot, and the stored stacks are scattered when the block is replaced by
 * another.
 */
package val_int1.bigger_craft.blocks;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_8566;

import val_int1.bigger_craft.blocks.entities.CraftingTableBEntity;
import val_int1.bigger_craft.gui.handlers.BigCraftingScreenHandler;

/**
 * The constructor is private, so the two nested variants are the only subclasses and create is the
 * only way to get an instance.
 */
public abstract class CraftingTableBlock extends class_2248 {

   /**
    * Both its namespace and its path feed the screen title's translation key.
    */
   public final class_2960 tableId;
   /**
    * The chested variant uses these to size its block entity's inventory at gridWidth times
    * gridHeight slots.
    */
   public final int gridWidth, gridHeight;

   private CraftingTableBlock(class_2960 tableId, int gridWidth, int gridHeight) {
      // Settings are copied from an existing vanilla block, so this block shares that block's
      // properties rather than defining its own.
      super(FabricBlockSettings.copyOf(class_2246.field_9980));

      this.tableId = tableId;
      this.gridWidth = gridWidth;
      this.gridHeight = gridHeight;
   }

   public static final CraftingTableBlock create(class_2960 tableId, int gridWidth, int gridHeight, boolean holdsItems) {
      // A true holdsItems gives the variant with a block entity; false gives the variant whose
      // store and retrieve calls do nothing.
      return holdsItems ? new Chested(tableId, gridWidth, gridHeight) : new Dropping(tableId, gridWidth, gridHeight);
   }

   public final class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
      // On the client side it returns a success result without opening anything; only the server
      // opens the screen.
      if (world.field_9236)
         return class_1269.field_5812;

      // state.method_26196 routes back to this block's method_17454, which builds the factory
      // below.
      player.method_17355(state.method_26196(world, pos));
      return class_1269.field_21466;
   }

   public final class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
      // With namespace "ns" and path "p" this yields "container.crafting.ns.p", or
      // "container.crafting.ns.chested_p" when the table can keep items.
      String titleKey = "container.crafting." + this.tableId.method_12836() + ".";
      if (this.canKeepItems(world, pos))
         titleKey += "chested_";
      class_2561 title = class_2561.method_43471(titleKey + this.tableId.method_12832());

      return new ExtendedScreenHandlerFactory() {
         @Override
         public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
            // The handler gets the world and position so it can reach this block and, for chested
            // tables, its stored items.
            return new BigCraftingScreenHandler(syncId, playerInventory, world, pos);
         }

         @Override
         public class_2561 method_5476() {
            return title;
         }

         @Override
         public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
            // Only the position is sent, so whatever reads this buffer on the other side must read
            // a single block position.
            buf.method_10807(pos);
         }
      };
   }

   /**
    * Callers check this before relying on storeItems or retrieveItems; the chested variant answers
    * from the block entity actually present.
    */
   public abstract boolean canKeepItems(class_1937 world, class_2338 pos);

   public abstract void storeItems(class_1937 world, class_2338 pos, class_8566 input);

   public abstract void retrieveItems(class_1937 world, class_2338 pos, class_8566 input);

   private final static class Dropping extends CraftingTableBlock {

      public Dropping(class_2960 tableId, int gridWidth, int gridHeight) {
         super(tableId, gridWidth, gridHeight);
      }

      @Override
      public boolean canKeepItems(class_1937 world, class_2338 pos) {
         // Nothing is kept here, so the two methods below are deliberate no-ops and the grid's
         // contents stay with whoever holds the input inventory.
         return false;
      }

      @Override
      public void storeItems(class_1937 world, class_2338 pos, class_8566 input) {
      }

      @Override
      public void retrieveItems(class_1937 world, class_2338 pos, class_8566 input) {
      }

   }

   private final static class Chested extends CraftingTableBlock implements class_2343 {

      private Chested(class_2960 tableId, int gridWidth, int gridHeight) {
         super(tableId, gridWidth, gridHeight);
      }

      @Override
      protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
         // Registering the facing property here is what lets method_9605 set it on the placement
         // state.
         builder.method_11667(class_2741.field_12481);
      }

      @Override
      public class_2680 method_9605(class_1750 ctx) {
         // The facing is set opposite to the placing player's facing, so the front turns toward
         // the player.
         return super.method_9605(ctx).method_11657(class_2741.field_12481, ctx.method_8042().method_10153());
      }

      @Override
      public boolean canKeepItems(class_1937 world, class_2338 pos) {
         class_2586 bentity = world.method_8321(pos);
         // True only when a CraftingTableBEntity sits at pos; any other or missing block entity
         // gives false.
         return bentity != null && bentity instanceof CraftingTableBEntity;
      }

      @Override
      public void storeItems(class_1937 world, class_2338 pos, class_8566 input) {
         // The cast assumes a CraftingTableBEntity is present, and input slot i goes to table slot
         // i, so the input must not have more slots than gridWidth times gridHeight; each setItem
         // marks the entity changed.
         CraftingTableBEntity table = (CraftingTableBEntity) world.method_8321(pos);
         for (int i = 0; i < input.method_5439(); i++)
            table.setItem(i, input.method_5438(i));
      }

      @Override
      public void retrieveItems(class_1937 world, class_2338 pos, class_8566 input) {
         // This is the reverse copy of storeItems, table slot i into input slot i, under the same
         // size rule.
         CraftingTableBEntity table = (CraftingTableBEntity) world.method_8321(pos);
         for (int i = 0; i < input.method_5439(); i++)
            input.method_5447(i, table.getItem(i));
      }

      @Override
      public class_2586 method_10123(class_2338 pos, class_2680 state) {
         // The new entity takes this block's grid size, so a 5 by 4 table gets 20 slots.
         return new CraftingTableBEntity(pos, state, this.gridWidth, this.gridHeight);
      }

      @Override
      public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
         // Items are dropped only when the new state is a different block, so a change that keeps
         // this block, such as its facing, keeps the contents.
         if (!newState.method_27852(this)) {
            class_2586 bentity = world.method_8321(pos);
            if (bentity != null && bentity instanceof CraftingTableBEntity table) {
               // Every stored stack is scattered at pos, then neighbours such as comparators are
               // told the block changed.
               class_1264.method_5451(world, pos, table.getInventory());
               world.method_8455(pos, this);
            }
         }
         // The superclass call comes last so the block entity is still there to read above.
         super.method_9536(state, world, pos, newState, moved);
      }

   }

}
