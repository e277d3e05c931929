// Stand-in for Minecraft's Blocks (class_2246).
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_9980 = class_7923.field_41175.get(new class_2960("minecraft", "crafting_table"));
}
