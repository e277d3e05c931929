// Stand-in for Minecraft's StringNbtReader (class_2522); its input here is JSON text.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.mojang.brigadier.StringReader;

import java.util.Map;

public class class_2522 {
    private final StringReader reader;

    public class_2522(StringReader reader) {
        this.reader = reader;
    }

    public class_2487 method_10727() {
        // The input is read as JSON text, not as Minecraft's SNBT.
        JsonElement json = JsonParser.parseString(reader.getString());
        if (!json.isJsonObject())
            throw new JsonSyntaxException("Expected a compound, was " + json);
        return (class_2487) read(json);
    }

    private static class_2520 read(JsonElement json) {
        if (json.isJsonObject()) {
            class_2487 compound = new class_2487();
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet())
                compound.method_10566(entry.getKey(), read(entry.getValue()));
            return compound;
        }
        if (json.isJsonArray()) {
            class_2499 list = new class_2499();
            json.getAsJsonArray().forEach(element -> list.add(read(element)));
            // An NBT list holds elements of one type only.
            if (list.stream().map(Object::getClass).distinct().count() > 1)
                throw new JsonSyntaxException("Mixed element types in a list: " + json);
            return list;
        }
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber())
            return new class_2497(json.getAsInt());
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isBoolean())
            return new class_2497(json.getAsBoolean() ? 1 : 0);
        return new class_2519(json.getAsString());
    }
}
