// Stand-in for Minecraft's ItemPlacementContext (class_1750).
package net.minecraft;

public class class_1750 {
    private final class_2350 playerFacing;

    public class_1750(class_2350 playerFacing) {
        this.playerFacing = playerFacing;
    }

    /**
     * This returns the constructor's value, not one read from a player.
     */
    public class_2350 method_8042() { return playerFacing; }
}
