// Stand-in for Minecraft's NbtCompound (class_2487).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public void method_10566(String key, class_2520 element) { entries.put(key, element); }

    public class_2520 get(String key) { return entries.get(key); }

    public void method_10569(String key, int value) { method_10566(key, new class_2497(value)); }

    /**
     * Only a class_2497 gives its value here; Minecraft reads any numeric element for this key.
     */
    public int method_10550(String key) { return entries.get(key) instanceof class_2497 i ? i.value() : 0; }

    public void method_10582(String key, String value) { method_10566(key, new class_2519(value)); }

    public String getString(String key) { return entries.get(key) instanceof class_2519 s ? s.value() : ""; }

    public class_2487 getCompound(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }

    public boolean contains(String key) { return entries.containsKey(key); }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((key, value) -> copy.entries.put(key, value.copy()));
        return copy;
    }

    @Override
    public class_2520 copy() { return method_10553(); }

    /** Merges other into this: nested compounds key by key, any other element replaced by a copy. */
    public class_2487 method_10543(class_2487 other) {
        other.entries.forEach((key, value) -> {
            if (value instanceof class_2487 compound && entries.get(key) instanceof class_2487 own)
                own.method_10543(compound);
            else
                entries.put(key, value.copy());
        });
        return this;
    }

    @Override
    public JsonElement toJson() {
        JsonObject json = new JsonObject();
        entries.forEach((key, value) -> json.add(key, value.toJson()));
        return json;
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(entries); }

    @Override
    public int hashCode() { return entries.hashCode(); }

    /**
     * Gives JSON text in this stub, where Minecraft gives SNBT; class_2540 sends this text and
     * class_2522 parses it back.
     */
    @Override
    public String toString() { return toJson().toString(); }
}
