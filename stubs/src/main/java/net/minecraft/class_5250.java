// Stand-in for Minecraft's MutableText (class_5250), a translatable text.
package net.minecraft;

import java.util.Arrays;

public class class_5250 implements class_2561 {
    public final String key;
    public final Object[] args;
    class_2583 style;

    class_5250(String key, Object[] args, class_2583 style) {
        this.key = key;
        this.args = args;
        this.style = style;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    @Override
    public String toString() { return key + (args.length == 0 ? "" : Arrays.toString(args)); }
}
