// Stand-in for Minecraft's Registry (class_2378): an id-to-value map.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class class_2378<T> implements Iterable<T> {
    private final Map<class_2960, T> values = new LinkedHashMap<>();
    private final Function<class_2960, T> vanilla;

    /** vanilla makes a plain value for a minecraft: id that nothing registered, or is null. */
    public class_2378(Function<class_2960, T> vanilla) {
        this.vanilla = vanilla;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        if (registry.values.putIfAbsent(id, value) != null)
            throw new IllegalStateException("Duplicate id " + id);
        return value;
    }

    /**
     * A minecraft: id that is missing is made by the vanilla function and kept in this stub;
     * Minecraft's registry creates nothing on lookup.
     */
    public T get(class_2960 id) {
        if (!values.containsKey(id) && vanilla != null && id.method_12836().equals("minecraft"))
            values.put(id, vanilla.apply(id));
        return values.get(id);
    }

    public class_2960 getId(T value) {
        for (Map.Entry<class_2960, T> entry : values.entrySet())
            if (entry.getValue() == value)
                return entry.getKey();
        return null;
    }

    @Override
    public Iterator<T> iterator() { return values.values().iterator(); }
}
