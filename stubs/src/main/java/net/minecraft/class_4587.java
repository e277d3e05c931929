// Stand-in for Minecraft's MatrixStack (class_4587): only its z translation is kept.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<Float> stack = new ArrayDeque<>();
    float z;

    public void method_22903() { stack.push(z); }

    public void method_46416(float x, float y, float z) { this.z += z; }

    public void method_22909() { z = stack.pop(); }
}
