// Stand-in for Minecraft's ResourcePack (class_3262).
package net.minecraft;

import java.util.Set;

public interface class_3262 {
    /** The file's bytes, or null when the pack does not hold it. */
    byte[] read(class_3264 type, class_2960 id);

    Set<class_2960> ids(class_3264 type);
}
