// Stand-in for REI's Rectangle.
package me.shedaniel.math;

public class Rectangle {
    /**
     * These fields are final here, while REI's Rectangle fields are mutable.
     */
    public final int x, y, width, height;

    public Rectangle(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getMinY() { return y; }

    public int getMaxX() { return x + width; }

    public int getMaxY() { return y + height; }

    public int getCenterX() { return x + width / 2; }

    public int getCenterY() { return y + height / 2; }
}
