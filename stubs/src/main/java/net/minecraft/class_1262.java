// Stand-in for Minecraft's Inventories (class_1262).
package net.minecraft;

import java.util.List;

public class class_1262 {
    public static class_2487 method_5426(class_2487 nbt, List<class_1799> stacks) {
        class_2499 list = new class_2499();
        for (int i = 0; i < stacks.size(); i++) {
            class_1799 stack = stacks.get(i);
            if (stack.method_7960())
                continue;
            class_2487 entry = new class_2487();
            entry.method_10569("Slot", i);
            entry.method_10582("id", stack.method_7909().toString());
            entry.method_10569("Count", stack.method_7947());
            if (stack.method_7985())
                entry.method_10566("tag", stack.method_7969().method_10553());
            list.add(entry);
        }
        nbt.method_10566("Items", list);
        return nbt;
    }

    public static void method_5429(class_2487 nbt, List<class_1799> stacks) {
        if (!(nbt.get("Items") instanceof class_2499 list))
            return;
        for (class_2520 element : list) {
            class_2487 entry = (class_2487) element;
            int slot = entry.method_10550("Slot");
            if (slot < 0 || slot >= stacks.size())
                continue;
            // An unregistered id throws here, where Minecraft reads an empty stack.
            class_1799 stack = new class_1799(class_1869.getItem(entry.getString("id")), entry.method_10550("Count"));
            if (entry.contains("tag"))
                stack.method_7980(entry.getCompound("tag").method_10553());
            stacks.set(slot, stack);
        }
    }
}
