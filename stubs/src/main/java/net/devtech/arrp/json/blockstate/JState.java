// Stand-in for ARRP's JState.
package net.devtech.arrp.json.blockstate;

import net.minecraft.class_2960;

public class JState {
    private final JVariant variants;

    private JState(JVariant variants) {
        this.variants = variants;
    }

    public static JState state(JVariant variants) { return new JState(variants); }

    public static JVariant variant() { return new JVariant(); }

    /** The one variant of a block without properties. */
    public static JVariant variant(JBlockModel model) {
        JVariant variant = new JVariant();
        variant.put("", model);
        return variant;
    }

    public static JBlockModel model(class_2960 id) { return new JBlockModel(id.toString()); }
}
