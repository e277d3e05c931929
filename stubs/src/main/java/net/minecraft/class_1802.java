// Stand-in for Minecraft's Items (class_1802).
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8575 = class_7923.field_41178.get(new class_2960("minecraft", "player_head"));
}
