// Stand-in for Minecraft's RecipeManager (class_1863).
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_1863 {
    private final Map<class_2960, class_1860<?>> recipes = new LinkedHashMap<>();

    public void add(class_1860<?> recipe) {
        recipes.put(recipe.method_8114(), recipe);
    }

    /** Reads each recipe through the serializer its "type" names; a faulty one is reported and skipped. */
    public void load(Map<class_2960, JsonObject> files) {
        files.forEach((id, json) -> {
            try {
                class_1865<?> serializer = class_7923.field_41189.get(new class_2960(class_3518.method_15253(json, "type", "")));
                if (serializer == null)
                    throw new IllegalArgumentException("Invalid or unsupported recipe type '" + json.get("type") + "'");
                add(serializer.method_8121(id, json));
            } catch (RuntimeException e) {
                System.err.println("Parsing error loading recipe " + id + ": " + e.getMessage());
            }
        });
    }

    public Collection<class_1860<?>> values() { return recipes.values(); }

    @SuppressWarnings("unchecked")
    public <C extends class_1263, T extends class_1860<C>> Optional<T> method_8132(class_3956<T> type, C inventory, class_1937 world) {
        return recipes.values().stream().filter(recipe -> recipe.method_17716() == type)
                .map(recipe -> (T) recipe).filter(recipe -> recipe.method_8115(inventory, world)).findFirst();
    }

    public <C extends class_1263, T extends class_1860<C>> class_2371<class_1799> method_8128(class_3956<T> type, C inventory, class_1937 world) {
        return method_8132(type, inventory, world).map(recipe -> recipe.method_8111(inventory)).orElseGet(() -> {
            class_2371<class_1799> copies = class_2371.method_10213(inventory.method_5439(), class_1799.field_8037);
            for (int i = 0; i < copies.size(); i++)
                copies.set(i, inventory.method_5438(i).method_7972());
            return copies;
        });
    }
}
