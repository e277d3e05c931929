// Stand-in for ARRP's JTag.
package net.devtech.arrp.json.tags;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;

public class JTag {
    private final boolean replace = false;
    private final List<String> values = new ArrayList<>();

    public JTag add(class_2960 id) {
        values.add(id.toString());
        return this;
    }
}
