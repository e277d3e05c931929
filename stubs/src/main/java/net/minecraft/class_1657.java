// Stand-in for Minecraft's PlayerEntity (class_1657).
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 {
    private final class_1937 world;
    private final GameProfile profile;
    private final class_1661 inventory = new class_1661(this);
    public class_243 pos = new class_243(0, 0, 0);
    public class_1703 currentScreenHandler;
    private int syncId;

    public class_1657(class_1937 world, GameProfile profile) {
        this.world = world;
        this.profile = profile;
    }

    /** Makes the factory's screen handler and keeps it as the open one. */
    public void method_17355(class_3908 factory) {
        // A null factory clears the open handler here; Minecraft's server player keeps it and
        // wraps ids at 100.
        currentScreenHandler = factory == null ? null : factory.createMenu(++syncId, inventory, this);
    }

    public class_1937 method_37908() { return world; }

    public class_1661 method_31548() { return inventory; }

    public void method_7328(class_1799 stack, boolean retainOwnership) {
        if (!stack.method_7960())
            world.drops.add(stack);
    }

    public double method_5707(class_243 other) { return pos.squaredDistanceTo(other); }

    public GameProfile method_7334() { return profile; }
}
