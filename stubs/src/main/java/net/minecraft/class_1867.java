// Stand-in for Minecraft's ShapelessRecipe (class_1867): its serializer's ingredient reader.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

public class class_1867 {
    public static class class_1868 {
        public static class_2371<class_1856> method_8144(JsonArray json) {
            class_2371<class_1856> input = class_2371.method_10211();
            // Empty ingredients are kept here, where Minecraft's shapeless reader leaves them out.
            for (JsonElement element : json)
                input.add(class_1856.method_52177(element));
            return input;
        }
    }
}
