// Stand-in for Minecraft's Text (class_2561) and its JSON serializer.
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_2561 {
    static class_5250 method_43471(String key) {
        return new class_5250(key, new Object[0], class_2583.field_24360);
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(key, args, class_2583.field_24360);
    }

    class class_2562 {
        public static String method_10867(class_2561 text) {
            class_5250 mutable = (class_5250) text;
            JsonObject json = new JsonObject();
            // Only the key, italic and color are written in this stub; Minecraft also writes the
            // arguments.
            json.addProperty("translate", mutable.key);
            if (mutable.style.italic() != null)
                json.addProperty("italic", mutable.style.italic());
            if (mutable.style.color() != null)
                json.addProperty("color", mutable.style.color().name);
            return json.toString();
        }
    }
}
