// Stand-in for Minecraft's JsonHelper (class_3518).
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class class_3518 {
    public static JsonElement method_52226(JsonObject json, String key) {
        if (!json.has(key))
            throw new JsonSyntaxException("Missing " + key);
        return json.get(key);
    }

    public static String method_15287(JsonElement json, String name) {
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString())
            return json.getAsString();
        throw new JsonSyntaxException("Expected " + name + " to be a string, was " + json);
    }

    public static String method_15253(JsonObject json, String key, String defaultValue) {
        return json.has(key) ? method_15287(json.get(key), key) : defaultValue;
    }

    public static JsonObject method_15296(JsonObject json, String key) {
        JsonElement element = method_52226(json, key);
        if (!element.isJsonObject())
            throw new JsonSyntaxException("Expected " + key + " to be a JsonObject, was " + element);
        return element.getAsJsonObject();
    }

    public static JsonArray method_15261(JsonObject json, String key) {
        JsonElement element = method_52226(json, key);
        if (!element.isJsonArray())
            throw new JsonSyntaxException("Expected " + key + " to be a JsonArray, was " + element);
        return element.getAsJsonArray();
    }

    /**
     * A value that is not a JSON primitive throws Gson's UnsupportedOperationException here, where
     * Minecraft's JsonHelper throws JsonSyntaxException.
     */
    public static boolean method_15258(JsonObject json, String key, boolean defaultValue) {
        return json.has(key) ? json.get(key).getAsBoolean() : defaultValue;
    }
}
