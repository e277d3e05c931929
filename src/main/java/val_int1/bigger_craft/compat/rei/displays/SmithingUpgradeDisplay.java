/*
 * Turns a smithing-upgrade recipe into a smithing display. The recipe's template, base and
 * addition become three inputs in that order, its result becomes the single output, and the
 * recipe's id is the display's location.
 */
package val_int1.bigger_craft.compat.rei.displays;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import me.shedaniel.rei.api.common.util.EntryIngredients;
import me.shedaniel.rei.plugin.common.displays.DefaultSmithingDisplay;

import val_int1.bigger_craft.recipes.SmithingUpgradeRecipe;

/**
 * Template, base and addition in; the base with the recipe's NBT out.
 */
public class SmithingUpgradeDisplay extends DefaultSmithingDisplay {

    public SmithingUpgradeDisplay(SmithingUpgradeRecipe recipe) {
        super(
            List.of(EntryIngredients.ofIngredient(recipe.template), EntryIngredients.ofIngredient(recipe.base), EntryIngredients.ofIngredient(recipe.addition)),
            Collections.singletonList(EntryIngredients.of(recipe.method_8110(null))),
            Optional.of(recipe.method_8114())
        );
    }
}
