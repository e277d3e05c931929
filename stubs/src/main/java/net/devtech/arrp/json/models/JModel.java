// Stand-in for ARRP's JModel.
package net.devtech.arrp.json.models;

import net.minecraft.class_2960;

public class JModel {
    private final String parent;
    private JTextures textures;

    private JModel(String parent) {
        this.parent = parent;
    }

    public static JModel model(String parent) { return new JModel(parent); }

    public static JModel model(class_2960 parent) { return new JModel(parent.toString()); }

    public JModel textures(JTextures textures) {
        this.textures = textures;
        return this;
    }
}
