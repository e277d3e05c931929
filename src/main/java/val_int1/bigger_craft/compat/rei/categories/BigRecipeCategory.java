/*
 * Lays out one big recipe per REI page: a grid of input slots left of centre, an arrow, an output
 * slot and, for shapeless recipes, a shapeless marker. Page width and height are fixed from the
 * configured maximum grid size, so every page reserves room for the largest grid. setupDisplay
 * then centres each recipe's own grid within that space.
 */
package val_int1.bigger_craft.compat.rei.categories;

import com.google.common.collect.Lists;

import java.util.List;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.Renderer;
import me.shedaniel.rei.api.client.gui.widgets.Slot;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.gui.widgets.Widgets;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.entry.EntryStack;
import me.shedaniel.rei.api.common.entry.type.VanillaEntryTypes;

import net.minecraft.class_2561;

import val_int1.bigger_craft.compat.rei.displays.BigRecipeDisplay;
import val_int1.bigger_craft.init.BCTInitCommon;

public class BigRecipeCategory implements DisplayCategory<BigRecipeDisplay> {

   public static final CategoryIdentifier<BigRecipeDisplay> IDENTIFIER = CategoryIdentifier.of("bigger_craft", "big_crafting");

   /**
    * The icon is the first entry of BCTInitCommon.STACKS, built once when the class loads.
    */
   private final static Renderer ICON = EntryStack.of(VanillaEntryTypes.ITEM, BCTInitCommon.STACKS.get(0));
   private final static class_2561 TITLE = class_2561.method_43471("bigger_craft.rei_compat.title");

   @Override
   public CategoryIdentifier<? extends BigRecipeDisplay> getCategoryIdentifier() {
      return IDENTIFIER;
   }

   @Override
   public class_2561 getTitle() {
      return TITLE;
   }

   @Override
   public Renderer getIcon() {
      return ICON;
   }

   @Override
   public List<Widget> setupDisplay(BigRecipeDisplay display, Rectangle bounds) {
      final List<Widget> widgets = Lists.newArrayList();
      // Inset 4 on every side, so the recipe background sits inside the given bounds.
      final Rectangle innerBounds = new Rectangle(bounds.x + 4, bounds.y + 4, bounds.width - 8, bounds.height - 8);
      widgets.add(Widgets.createRecipeBase(innerBounds));

      final List<EntryIngredient> input = display.getInputEntries();

      // Each slot is 18 wide, so the grid is width times 18 across, shifted 31 left to leave room
      // for the arrow and result; with centre x 200 and width 5, gridX1 is 124, gridX2 is 214, the
      // arrow sits at 219 and the result at 254.
      int gridX1 = bounds.getCenterX() - display.width * 9 - 31;
      final int gridX2 = gridX1 + display.width * 18;
      final int gridY = bounds.getCenterY() - display.height * 9;

      // Inputs grid
      for (int y = 0; y < display.height; y++) {
         for (int x = 0; x < display.width; x++) {
            // Inputs are read row by row; with width 3, row 1 column 2 is index 5.
            final int i = y * display.width + x;
            Slot slot = Widgets.createSlot(new Point(gridX1 + x * 18, gridY + y * 18)).markInput();
            // Slots past the end of the input list stay empty, which fills out the square grid of
            // a shapeless recipe.
            if (i >= input.size())
               slot = slot.entry(EntryStack.empty());
            else
               slot = slot.entries(input.get(i));
            widgets.add(slot);
         }
      }

      // Arrow and recipe result
      widgets.add(Widgets.createArrow(new Point(gridX2 + 5, bounds.getCenterY() - 10)));
      Point resultPoint = new Point(gridX2 + 40, bounds.getCenterY() - 9);
      widgets.add(Widgets.createResultSlotBackground(resultPoint));
      // Only the first stack of the first output ingredient is shown.
      widgets.add(Widgets.createSlot(resultPoint).entry(display.getOutputEntries().get(0).get(0)).disableBackground().markOutput());

      // Shapeless icon
      if (display.shapeless)
         widgets.add(Widgets.createShapelessIcon(new Point(innerBounds.getMaxX() - 4, innerBounds.getMinY() + 4)));

      return widgets;
   }

   @Override
   public int getFixedDisplaysPerPage() {
      return 1;
   }

   @Override
   public int getDisplayWidth(BigRecipeDisplay display) {
      // With a maximum grid width of 9 this gives 9 times 18 plus 82, or 244, covering the grid
      // plus the arrow and result.
      return BCTInitCommon.MAX_GRID_WIDTH.get() * 18 + 82;
   }

   @Override
   public int getDisplayHeight() {
      return BCTInitCommon.MAX_GRID_HEIGHT.get() * 18 + 20;
   }

}
