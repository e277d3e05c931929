// Stand-in for REI's CollectionUtils.
package me.shedaniel.rei.api.common.util;

import java.util.Collection;
import java.util.List;
import java.util.function.Function;

public class CollectionUtils {
    public static <T, R> List<R> map(Collection<T> list, Function<T, R> function) {
        // Unmodifiable here; REI returns a new ArrayList.
        return list.stream().map(function).toList();
    }
}
