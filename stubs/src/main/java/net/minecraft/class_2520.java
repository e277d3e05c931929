// Stand-in for Minecraft's NbtElement (class_2520); here each element also reads as JSON.
package net.minecraft;

import com.google.gson.JsonElement;

public interface class_2520 {
    class_2520 copy();

    JsonElement toJson();
}
