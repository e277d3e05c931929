// Stand-in for Minecraft's ItemStack (class_1799).
package net.minecraft;

import java.util.Objects;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    /**
     * Empty stacks are copied too; Minecraft returns its shared empty stack.
     */
    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.nbt = nbt == null ? null : nbt.method_10553();
        return copy;
    }

    public boolean method_7960() { return item == null || count <= 0; }

    public class_1792 method_7909() { return item; }

    public int method_7947() { return method_7960() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public void method_7933(int amount) { this.count += amount; }

    public boolean method_7985() { return nbt != null; }

    public class_2487 method_7969() { return nbt; }

    public void method_7980(class_2487 nbt) { this.nbt = nbt; }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.item == b.item && Objects.equals(a.nbt, b.nbt);
    }

    /**
     * This is always true here; Minecraft checks the item against the enabled features.
     */
    public boolean method_45435(class_7699 features) { return true; }

    @Override
    public String toString() { return method_7960() ? "empty" : count + " " + item + (nbt == null ? "" : nbt.toString()); }
}
