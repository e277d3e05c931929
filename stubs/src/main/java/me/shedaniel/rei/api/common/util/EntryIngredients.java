// Stand-in for REI's EntryIngredients.
package me.shedaniel.rei.api.common.util;

import java.util.List;

import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.entry.EntryStack;
import me.shedaniel.rei.api.common.entry.type.VanillaEntryTypes;
import net.minecraft.class_1799;
import net.minecraft.class_1856;

public class EntryIngredients {
    public static EntryIngredient of(class_1799... stacks) {
        EntryIngredient ingredient = new EntryIngredient();
        for (class_1799 stack : stacks)
            ingredient.add(EntryStack.of(VanillaEntryTypes.ITEM, stack));
        return ingredient;
    }

    public static EntryIngredient ofIngredient(class_1856 ingredient) { return of(ingredient.method_8105()); }

    public static List<EntryIngredient> ofIngredients(List<class_1856> ingredients) {
        return ingredients.stream().map(EntryIngredients::ofIngredient).toList();
    }
}
