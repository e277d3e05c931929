// Stand-in for ARRP's RuntimeResourcePack: files by type and path, lazy ones made when read.
package net.devtech.arrp.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.devtech.arrp.json.blockstate.JState;
import net.devtech.arrp.json.loot.JLootTable;
import net.devtech.arrp.json.models.JModel;
import net.devtech.arrp.json.tags.JTag;
import net.minecraft.class_2960;
import net.minecraft.class_3262;
import net.minecraft.class_3264;

public class RuntimeResourcePack implements class_3262 {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final class_2960 id;
    private final Map<class_3264, Map<class_2960, Supplier<byte[]>>> files = new EnumMap<>(class_3264.class);

    private RuntimeResourcePack(class_2960 id) {
        this.id = id;
        for (class_3264 type : class_3264.values())
            files.put(type, new LinkedHashMap<>());
    }

    public static RuntimeResourcePack create(class_2960 id) { return new RuntimeResourcePack(id); }

    public void addLazyResource(class_3264 type, class_2960 path, BiFunction<RuntimeResourcePack, class_2960, byte[]> data) {
        // Calls data on every read here; ARRP runs it once and keeps the bytes.
        files.get(type).put(path, () -> data.apply(this, path));
    }

    private void addJson(class_3264 type, class_2960 id, String folder, Object json) {
        byte[] bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        files.get(type).put(new class_2960(id.method_12836(), folder + id.method_12832() + ".json"), () -> bytes);
    }

    public void addModel(JModel model, class_2960 id) { addJson(class_3264.field_14188, id, "models/", model); }

    public void addBlockState(JState state, class_2960 id) { addJson(class_3264.field_14188, id, "blockstates/", state); }

    public void addLootTable(class_2960 id, JLootTable table) { addJson(class_3264.field_14190, id, "loot_tables/", table); }

    public void addTag(class_2960 id, JTag tag) { addJson(class_3264.field_14190, id, "tags/", tag); }

    @Override
    public byte[] read(class_3264 type, class_2960 id) {
        Supplier<byte[]> data = files.get(type).get(id);
        return data == null ? null : data.get();
    }

    @Override
    public Set<class_2960> ids(class_3264 type) { return files.get(type).keySet(); }
}
