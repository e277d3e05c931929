// Stand-in for REI's EntryStack.
package me.shedaniel.rei.api.common.entry;

import me.shedaniel.rei.api.client.gui.Renderer;
import me.shedaniel.rei.api.common.entry.type.EntryType;

public final class EntryStack<T> implements Renderer {
    /**
     * The empty stack here has a null type and value; REI's has its own empty entry type.
     */
    private static final EntryStack<?> EMPTY = new EntryStack<>(null, null);

    private final EntryType<T> type;
    private final T value;

    private EntryStack(EntryType<T> type, T value) {
        this.type = type;
        this.value = value;
    }

    public static <T> EntryStack<T> of(EntryType<T> type, T value) { return new EntryStack<>(type, value); }

    public static EntryStack<?> empty() { return EMPTY; }

    public EntryType<T> getType() { return type; }

    public T getValue() { return value; }

    @Override
    public String toString() { return String.valueOf(value); }
}
