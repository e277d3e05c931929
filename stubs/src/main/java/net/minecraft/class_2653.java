// Stand-in for Minecraft's screen handler slot update packet (class_2653).
package net.minecraft;

public record class_2653(int syncId, int revision, int slot, class_1799 stack) {
}
