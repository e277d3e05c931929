// Stand-in for REI's CategoryRegistry: categories with their workstations.
package me.shedaniel.rei.api.client.registry.category;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryStack;

public class CategoryRegistry {
    public final Map<CategoryIdentifier<?>, DisplayCategory<?>> categories = new LinkedHashMap<>();
    public final Map<CategoryIdentifier<?>, List<EntryStack<?>>> workstations = new LinkedHashMap<>();

    public <T extends Display> void add(DisplayCategory<T> category, Consumer<CategoryConfiguration<T>> configurator) {
        categories.put(category.getCategoryIdentifier(), category);
        configurator.accept(new CategoryConfiguration<>(category.getCategoryIdentifier()));
    }

    public void addWorkstations(CategoryIdentifier<?> category, EntryStack<?>... stacks) {
        workstations.computeIfAbsent(category, id -> new ArrayList<>()).addAll(List.of(stacks));
    }

    public class CategoryConfiguration<T extends Display> {
        private final CategoryIdentifier<?> category;

        private CategoryConfiguration(CategoryIdentifier<?> category) {
            this.category = category;
        }

        public void addWorkstations(EntryStack<?>... stacks) { CategoryRegistry.this.addWorkstations(category, stacks); }
    }
}
