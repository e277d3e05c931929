// Stand-in for REI's Point.
package me.shedaniel.math;

public class Point {
    public final int x, y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
