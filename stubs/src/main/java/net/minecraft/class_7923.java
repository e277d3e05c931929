// Stand-in for Minecraft's Registries (class_7923).
package net.minecraft;

public class class_7923 {
    /**
     * Unknown minecraft: ids yield fresh plain values here, not air.
     */
    public static final class_2378<class_2248> field_41175 = new class_2378<>(id -> new class_2248(new class_4970.class_2251()));
    public static final class_2378<class_1792> field_41178 = new class_2378<>(id -> new class_1792(new class_1792.class_1793()));
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>(null);
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>(null);
    public static final class_2378<class_3956<?>> field_41188 = new class_2378<>(null);
    public static final class_2378<class_1865<?>> field_41189 = new class_2378<>(null);
}
