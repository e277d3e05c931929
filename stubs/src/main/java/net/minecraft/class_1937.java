// Stand-in for Minecraft's World (class_1937): block states, block entities and dropped stacks by position.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    private static final class_2680 AIR = new class_2248(new class_4970.class_2251()).method_9564();
    private static final class_5455 REGISTRY_MANAGER = new class_5455() {};

    public final boolean field_9236;
    private final MinecraftServer server;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final List<class_1799> drops = new ArrayList<>();

    /** The client side shares the server's recipes, as the host's own client does. */
    public class_1937(MinecraftServer server, boolean isClient) {
        this.server = server;
        this.field_9236 = isClient;
    }

    public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, AIR); }

    /** Replaces the block and its block entity, telling the old block when it changes. */
    public void setBlockState(class_2338 pos, class_2680 state) {
        class_2680 old = method_8320(pos);
        states.put(pos, state);
        if (old.method_26204() != state.method_26204()) {
            old.method_26204().method_9536(old, this, pos, state, false);
            if (state.method_26204() instanceof class_2343 provider)
                blockEntities.put(pos, provider.method_10123(pos, state));
        }
    }

    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    public void removeBlockEntity(class_2338 pos) { blockEntities.remove(pos); }

    public MinecraftServer method_8503() { return field_9236 ? null : server; }

    public class_1863 method_8433() { return server.method_3772(); }

    public class_5455 method_30349() { return REGISTRY_MANAGER; }

    public class_7699 method_45162() { return new class_7699(); }

    public void method_8455(class_2338 pos, class_2248 block) {
    }
}
