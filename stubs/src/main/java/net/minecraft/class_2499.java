// Stand-in for Minecraft's NbtList (class_2499).
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;

/**
 * Adds check no element type here, unlike Minecraft's list.
 */
public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    @Override
    public class_2520 copy() {
        class_2499 copy = new class_2499();
        forEach(element -> copy.add(element.copy()));
        return copy;
    }

    @Override
    public JsonElement toJson() {
        JsonArray json = new JsonArray();
        forEach(element -> json.add(element.toJson()));
        return json;
    }
}
