// Stand-in for REI's InputIngredient.
package me.shedaniel.rei.api.common.entry;

import java.util.List;

import me.shedaniel.rei.api.common.entry.type.EntryType;

public interface InputIngredient<T> {
    List<T> get();

    int getIndex();

    static <T> InputIngredient<T> of(int index, List<T> values) {
        return new InputIngredient<>() {
            @Override
            public List<T> get() { return values; }

            @Override
            public int getIndex() { return index; }
        };
    }

    /** The values of the stacks of that type. */
    @SuppressWarnings("unchecked")
    static <T> InputIngredient<T> withType(InputIngredient<EntryStack<?>> ingredient, EntryType<T> type) {
        return of(ingredient.getIndex(), ingredient.get().stream().filter(stack -> stack.getType() == type).map(stack -> (T) stack.getValue()).toList());
    }
}
