// Stand-in for REI's Display.
package me.shedaniel.rei.api.common.display;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.entry.EntryStack;
import me.shedaniel.rei.api.common.entry.InputIngredient;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_2960;

public interface Display {
    List<EntryIngredient> getInputEntries();

    List<EntryIngredient> getOutputEntries();

    CategoryIdentifier<?> getCategoryIdentifier();

    Optional<class_2960> getDisplayLocation();

    /** The input entries, each with its index. */
    default List<InputIngredient<EntryStack<?>>> getInputIngredients(class_1703 menu, class_1657 player) {
        List<InputIngredient<EntryStack<?>>> inputs = new ArrayList<>();
        for (EntryIngredient entry : getInputEntries())
            inputs.add(InputIngredient.of(inputs.size(), entry));
        return inputs;
    }
}
