// Example host: plays the part of the program that loads the mod, on the stand-ins, and no more.
package example;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.client.registry.transfer.TransferHandlerRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import net.devtech.arrp.api.RRPCallback;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1860;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3262;
import net.minecraft.class_3264;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Usage: ExampleHost DATA_FOLDER OUTPUT_FOLDER. Loads the mods, their recipes from
 * DATA_FOLDER/data/NAMESPACE/recipes, writes their resource packs to OUTPUT_FOLDER and prints
 * what they registered.
 */
public class ExampleHost {
    public static void main(String[] args) throws IOException {
        Path data = Path.of(args[0], "data"), out = Path.of(args[1]);
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);

        MinecraftServer server = new MinecraftServer();
        Map<class_2960, JsonObject> recipes = new LinkedHashMap<>();
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : files.filter(file -> file.toString().endsWith(".json")).sorted().toList()) {
                Path relative = data.relativize(file);
                if (relative.getNameCount() > 2 && relative.getName(1).toString().equals("recipes")) {
                    String path = relative.subpath(2, relative.getNameCount()).toString().replace('\\', '/');
                    // As with the game's recipe ids, only files under data/<namespace>/recipes
                    // count, and the id is the namespace plus the rest of the path without .json.
                    // The game logs a data file that fails to parse and skips it, but here a bad
                    // file throws out of main and stops the run.
                    recipes.put(new class_2960(relative.getName(0).toString(), path.substring(0, path.length() - 5)), JsonParser.parseString(Files.readString(file)).getAsJsonObject());
                }
            }
        }
        server.method_3772().load(recipes);

        List<class_3262> packs = new ArrayList<>();
        RRPCallback.BETWEEN_MODS_AND_USER.invoker().insert(packs);
        class_310 client = class_310.method_1551();
        client.method_1478().packs.addAll(packs);
        int written = 0;
        for (class_3262 pack : packs)
            for (class_3264 type : class_3264.values())
                for (class_2960 id : pack.ids(type)) {
                    Path file = out.resolve(type.directory).resolve(id.method_12836()).resolve(id.method_12832());
                    Files.createDirectories(file.getParent());
                    Files.write(file, pack.read(type, id));
                    written++;
                }

        client.field_1724 = new class_746(new class_1937(server, true), new GameProfile(UUID.randomUUID(), "Player"));
        CategoryRegistry categories = new CategoryRegistry();
        DisplayRegistry displays = new DisplayRegistry(server.method_3772());
        TransferHandlerRegistry transfers = new TransferHandlerRegistry();
        for (REIClientPlugin plugin : loader.getEntrypoints("rei_client", REIClientPlugin.class)) {
            plugin.registerCategories(categories);
            plugin.registerDisplays(displays);
            plugin.registerTransferHandlers(transfers);
        }

        System.out.println("Blocks:");
        for (class_2248 block : class_7923.field_41175)
            if (!class_7923.field_41175.getId(block).method_12836().equals("minecraft"))
                System.out.println("  " + class_7923.field_41175.getId(block));
        System.out.println("Recipes:");
        for (class_1860<?> recipe : server.method_3772().values())
            System.out.println("  " + recipe.method_8114() + " (" + recipe.method_17716() + ")");
        System.out.println("Resource pack files written to " + out + ": " + written);
        System.out.println("REI categories:");
        Map<CategoryIdentifier<?>, List<Display>> byCategory = new LinkedHashMap<>();
        categories.workstations.keySet().forEach(id -> byCategory.put(id, new ArrayList<>()));
        displays.displays.forEach(display -> byCategory.computeIfAbsent(display.getCategoryIdentifier(), id -> new ArrayList<>()).add(display));
        byCategory.forEach((id, list) -> {
            System.out.println("  " + id + ": " + categories.workstations.getOrDefault(id, List.of()).size() + " workstations, " + list.size() + " displays");
            for (Display display : list)
                System.out.println("    " + display.getDisplayLocation().map(Object::toString).orElse("?") + ": " + display.getInputEntries() + " -> " + display.getOutputEntries());
        });
    }
}
