// Stand-in for the JSON helpers of Minecraft's ShapedRecipe (class_1869).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.mojang.brigadier.StringReader;

import java.util.HashMap;
import java.util.Map;

public class class_1869 {
    /** The registered item of an id; an unregistered minecraft: id stands for a vanilla item. */
    public static class_1792 getItem(String id) {
        // Air is accepted here; Minecraft's getItem rejects it as an invalid item.
        class_1792 item = class_7923.field_41178.get(new class_2960(id));
        if (item == null)
            throw new JsonSyntaxException("Unknown item '" + id + "'");
        return item;
    }

    public static Map<String, class_1856> method_8157(JsonObject json) {
        Map<String, class_1856> symbols = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            if (entry.getKey().length() != 1)
                throw new JsonSyntaxException("Invalid key entry: '" + entry.getKey() + "' is an invalid symbol (must be 1 character only).");
            if (entry.getKey().equals(" "))
                throw new JsonSyntaxException("Invalid key entry: ' ' is a reserved symbol.");
            symbols.put(entry.getKey(), class_1856.method_52177(entry.getValue()));
        }
        symbols.put(" ", class_1856.field_9017);
        return symbols;
    }

    /** Drops the blank rows and columns around the pattern. */
    public static String[] method_8146(String... rows) {
        int first = Integer.MAX_VALUE, last = -1, top = -1, bottom = -1;
        for (int y = 0; y < rows.length; y++) {
            String row = rows[y];
            // Any whitespace counts as blank here; Minecraft trims only spaces.
            if (row.isBlank())
                continue;
            first = Math.min(first, row.length() - row.stripLeading().length());
            last = Math.max(last, row.stripTrailing().length());
            if (top < 0)
                top = y;
            bottom = y;
        }
        if (top < 0)
            return new String[0];
        String[] trimmed = new String[bottom - top + 1];
        for (int y = top; y <= bottom; y++)
            trimmed[y - top] = rows[y].substring(first, last);
        return trimmed;
    }

    public static class_2371<class_1856> method_8148(String[] rows, Map<String, class_1856> symbols, int width, int height) {
        class_2371<class_1856> input = class_2371.method_10213(width * height, class_1856.field_9017);
        for (int y = 0; y < rows.length; y++)
            for (int x = 0; x < rows[y].length(); x++) {
                String symbol = rows[y].substring(x, x + 1);
                class_1856 ingredient = symbols.get(symbol);
                if (ingredient == null)
                    throw new JsonSyntaxException("Pattern references symbol '" + symbol + "' but it's not defined in the key");
                input.set(x + width * y, ingredient);
            }
        // Key symbols the pattern never uses are not reported here; Minecraft throws for them.
        return input;
    }

    public static class_1799 method_35228(JsonObject json) {
        // Minecraft's outputFromJson ignores nbt and rejects a count below one; this version reads
        // nbt and takes any count.
        class_1799 stack = new class_1799(getItem(class_3518.method_15253(json, "item", null)), json.has("count") ? json.get("count").getAsInt() : 1);
        if (json.has("nbt")) {
            JsonElement nbt = json.get("nbt");
            stack.method_7980(new class_2522(new StringReader(nbt.isJsonObject() ? nbt.toString() : nbt.getAsString())).method_10727());
        }
        return stack;
    }
}
