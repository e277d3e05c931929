// Stand-in for Minecraft's Ingredient (class_1856).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public final class class_1856 {
    public static final class_1856 field_9017 = new class_1856(new class_1799[0]);

    private final class_1799[] stacks;

    private class_1856(class_1799[] stacks) {
        this.stacks = stacks;
    }

    /** The empty ingredient matches only an empty stack; any other matches a stack of one of its items. */
    public boolean method_8093(class_1799 stack) {
        if (stacks.length == 0)
            return stack.method_7960();
        for (class_1799 own : stacks)
            if (!stack.method_7960() && own.method_7909() == stack.method_7909())
                return true;
        return false;
    }

    public class_1799[] method_8105() { return stacks; }

    public static class_1856 method_52177(JsonElement json) {
        if (json == null || json.isJsonNull())
            throw new JsonSyntaxException("Item cannot be null");
        List<class_1799> stacks = new ArrayList<>();
        // Only "item" entries are read; Minecraft's ingredients also accept "tag" entries.
        for (JsonElement entry : json.isJsonArray() ? json.getAsJsonArray() : List.of(json))
            stacks.add(new class_1799(class_1869.getItem(class_3518.method_15287(class_3518.method_52226(entry.getAsJsonObject(), "item"), "item"))));
        return new class_1856(stacks.toArray(new class_1799[0]));
    }

    public static class_1856 method_8086(class_2540 buf) {
        class_1799[] stacks = new class_1799[buf.method_10816()];
        for (int i = 0; i < stacks.length; i++)
            stacks[i] = buf.method_10819();
        return new class_1856(stacks);
    }

    public void method_8088(class_2540 buf) {
        buf.method_10804(stacks.length);
        for (class_1799 stack : stacks)
            buf.method_10793(stack);
    }
}
