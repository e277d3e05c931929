// Stand-in for Minecraft's ResourceManager (class_3300): the client packs the host added, then the classpath.
package net.minecraft;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_3300 {
    public final List<class_3262> packs = new ArrayList<>();

    public Optional<class_3298> method_14486(class_2960 id) {
        for (int i = packs.size() - 1; i >= 0; i--) {
            byte[] bytes = packs.get(i).read(class_3264.field_14188, id);
            if (bytes != null)
                return Optional.of(() -> new ByteArrayInputStream(bytes));
        }
        if (getClass().getClassLoader().getResource("assets/" + id.method_12836() + "/" + id.method_12832()) == null)
            return Optional.empty();
        return Optional.of(() -> getClass().getClassLoader().getResourceAsStream("assets/" + id.method_12836() + "/" + id.method_12832()));
    }
}
