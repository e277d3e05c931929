// Stand-in for Minecraft's NbtInt (class_2497).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public record class_2497(int value) implements class_2520 {
    @Override
    public class_2520 copy() { return this; }

    @Override
    public JsonElement toJson() { return new JsonPrimitive(value); }
}
