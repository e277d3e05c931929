// Stand-in for Fabric Loader's FabricLoader: entrypoints from every fabric.mod.json on the classpath.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }

    public boolean isDevelopmentEnvironment() { return Boolean.getBoolean("fabric.development"); }

    /** Makes, in the order the mods list them, the classes named under key in each fabric.mod.json. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        // Each call makes fresh instances and reads only plain class names, while Fabric Loader
        // keeps one instance per entry and also accepts field and method references and language
        // adapters.
        List<T> entrypoints = new ArrayList<>();
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            for (URL url : Collections.list(loader.getResources("fabric.mod.json")))
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject entries = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                    if (entries != null && entries.has(key))
                        for (JsonElement entry : entries.getAsJsonArray(key)) {
                            String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                            entrypoints.add(type.cast(Class.forName(name, true, loader).getDeclaredConstructor().newInstance()));
                        }
                }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not make an entrypoint for " + key, e);
        }
        return entrypoints;
    }
}
