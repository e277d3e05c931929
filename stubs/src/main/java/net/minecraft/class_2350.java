// Stand-in for Minecraft's Direction (class_2350), its horizontal values.
package net.minecraft;

public enum class_2350 {
    NORTH, SOUTH, WEST, EAST;

    public class_2350 method_10153() { return values()[ordinal() ^ 1]; }
}
