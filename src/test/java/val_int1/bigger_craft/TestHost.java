/*
 * Test support that boots the mod once in its static initializer and offers helpers for worlds
 * holding one block, players, recipes read from JSON and filled crafting grids. Development mode
 * is switched on first, so the builtin entrypoint also hands in its test tables. Main entrypoints
 * run before client ones, and the ARRP packs are requested only after that, so the packs see every
 * registered table. The packs are then added to the client's resource manager too.
 */
package val_int1.bigger_craft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.devtech.arrp.api.RRPCallback;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1715;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3262;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/** Loads the mod once as its host does (main, then client entrypoints, then the ARRP packs) and makes worlds, players and grids. */
public final class TestHost {
    public static final MinecraftServer SERVER = new MinecraftServer();
    public static final List<class_3262> PACKS = new ArrayList<>();
    public static final class_2338 POS = new class_2338(0, 64, 0);

    static {
        System.setProperty("fabric.development", "true");
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        // Every pack registered on the callback lands in PACKS; the data tests read from
        // PACKS.get(0).
        RRPCallback.BETWEEN_MODS_AND_USER.invoker().insert(PACKS);
        class_310.method_1551().method_1478().packs.addAll(PACKS);
    }

    /**
     * Takes a full id such as "minecraft:stone".
     */
    public static class_2248 block(String id) { return class_7923.field_41175.get(new class_2960(id)); }

    public static class_1792 item(String id) { return class_7923.field_41178.get(new class_2960(id)); }

    public static class_1799 stack(String id, int count) { return new class_1799(item(id), count); }

    /** A world, server side unless client, holding block id at POS. */
    public static class_1937 world(boolean client, String id) {
        // Every call makes a fresh world, so tests share no block entities or drops.
        class_1937 world = new class_1937(SERVER, client);
        world.setBlockState(POS, block(id).method_9564());
        return world;
    }

    public static class_3222 player(class_1937 world) { return new class_3222(world, new GameProfile(UUID.randomUUID(), "Tester")); }

    /**
     * Lets tests write JSON with single quotes: every ' becomes ", so no value can hold a literal
     * apostrophe.
     */
    public static JsonObject json(String text) { return JsonParser.parseString(text.replace('\'', '"')).getAsJsonObject(); }

    /** Reads a recipe through the serializer its type names, as the host's recipe manager does. */
    @SuppressWarnings("unchecked")
    public static <T extends class_1860<?>> T recipe(String id, String json) {
        JsonObject object = json(json);
        // The "type" field picks the serializer from the serializer registry; for example
        // 'bigger_craft:big_shaped' goes to the big shaped serializer registered at load.
        return (T) class_7923.field_41189.get(new class_2960(object.get("type").getAsString())).method_8121(new class_2960(id), object);
    }

    /** A width by height grid filled row-major with the given item ids, "" for an empty cell. */
    public static class_1715 grid(int width, int height, String... ids) {
        // The grid needs an owning handler; this one moves nothing on shift-click and is always
        // usable, so grids work with no screen open.
        class_1715 grid = new class_1715(new class_1703(null, 0) {
            public class_1799 method_7601(class_1657 player, int slot) { return class_1799.field_8037; }

            public boolean method_7597(class_1657 player) { return true; }
        }, width, height);
        // Ids fill slots from 0 in row-major order; passing fewer than width*height ids leaves the
        // remaining cells empty.
        for (int i = 0; i < ids.length; i++)
            grid.method_5447(i, ids[i].isEmpty() ? class_1799.field_8037 : stack(ids[i], 1));
        return grid;
    }

    public static List<String> ids(class_1263 inventory) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < inventory.method_5439(); i++)
            ids.add(inventory.method_5438(i).method_7960() ? "" : inventory.method_5438(i).method_7947() + " " + inventory.method_5438(i).method_7909());
        return ids;
    }
}
