// Stand-in for REI's DefaultCraftingDisplay: a crafting display with its grid size.
package me.shedaniel.rei.plugin.common.displays.crafting;

import java.util.List;
import java.util.Optional;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.basic.BasicDisplay;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.plugin.common.BuiltinPlugin;

public class DefaultCraftingDisplay<C> extends BasicDisplay {
    private final int width, height;

    public DefaultCraftingDisplay(List<EntryIngredient> inputs, List<EntryIngredient> outputs, int width, int height) {
        // The location is always empty here; REI's comes from the recipe, when one is given.
        super(inputs, outputs, Optional.empty());
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    @Override
    public CategoryIdentifier<?> getCategoryIdentifier() { return BuiltinPlugin.CRAFTING; }
}
