// Stand-in for Minecraft's Block (class_2248).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2248 extends class_4970 {
    private final class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        method_9515(builder);
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        builder.properties.forEach(property -> values.put(property, property.values().get(0)));
        this.defaultState = new class_2680(this, values);
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public class_2680 method_9564() { return defaultState; }

    public class_2680 method_9605(class_1750 ctx) { return defaultState; }

    public class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) { return null; }

    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Removes the block entity whenever the block changes, without Minecraft's check that the
        // old state has one.
        if (!newState.method_27852(this))
            world.removeBlockEntity(pos);
    }
}
