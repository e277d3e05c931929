// Stand-in for Minecraft's Vec3d (class_243).
package net.minecraft;

public record class_243(double x, double y, double z) {
    public static class_243 method_24953(class_2382 pos) {
        return new class_243(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
    }

    public double squaredDistanceTo(class_243 other) {
        return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
    }
}
