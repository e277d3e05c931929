/*
 * Adapts an IBigRecipe for REI by passing its inputs, single output and recipe id to BasicDisplay.
 * It also records the grid size that BigRecipeCategory lays out. For a shaped recipe that size is
 * the recipe's own; for a shapeless one it is the smallest square that holds every input.
 */
package val_int1.bigger_craft.compat.rei.displays;

import java.util.Collections;
import java.util.Optional;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.basic.BasicDisplay;
import me.shedaniel.rei.api.common.util.EntryIngredients;

import net.minecraft.class_3532;

import val_int1.bigger_craft.compat.rei.categories.BigRecipeCategory;
import val_int1.bigger_craft.recipes.BigShapedRecipe;
import val_int1.bigger_craft.recipes.IBigRecipe;

public class BigRecipeDisplay extends BasicDisplay {

   public final boolean shapeless;
   public final int width, height;

   public BigRecipeDisplay(IBigRecipe recipe) {
      super(
         EntryIngredients.ofIngredients(recipe.getInput()),
         Collections.singletonList(EntryIngredients.of(recipe.getOutput())),
         Optional.of(recipe.method_8114())
      );
      // Shaped recipes keep their declared width and height, so their inputs line up row by row in
      // the category's grid.
      if (recipe instanceof BigShapedRecipe shaped) {
         this.shapeless = false;
         this.width = shaped.width;
         this.height = shaped.height;
      } else {
         this.shapeless = true;
         // The side is the square root of the input count rounded up; 10 inputs give 3.16, so a 4
         // by 4 grid with 6 empty slots.
         this.width = this.height = (int) Math.ceil(class_3532.method_15355(recipe.getInput().size()));
      }
   }

   @Override
   public CategoryIdentifier<?> getCategoryIdentifier() {
      return BigRecipeCategory.IDENTIFIER;
   }

}
