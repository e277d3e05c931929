// Stand-in for REI's DefaultSmithingDisplay: template, base and addition in, the result out.
package me.shedaniel.rei.plugin.common.displays;

import java.util.List;
import java.util.Optional;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.basic.BasicDisplay;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.plugin.common.BuiltinPlugin;
import net.minecraft.class_2960;

public class DefaultSmithingDisplay extends BasicDisplay {
    public DefaultSmithingDisplay(List<EntryIngredient> inputs, List<EntryIngredient> outputs, Optional<class_2960> location) {
        super(inputs, outputs, location);
    }

    @Override
    public CategoryIdentifier<?> getCategoryIdentifier() { return BuiltinPlugin.SMITHING; }
}
