// Stand-in for Fabric Loader.
package standin;

import java.net.URI;
import java.nio.file.*;
import java.util.*;

import com.google.gson.*;

import net.fabricmc.api.*;
import net.fabricmc.loader.api.*;

import standin.boot.MixinClassLoader;

public final class StandinFabricLoader implements FabricLoader {
    public static final StandinFabricLoader INSTANCE = new StandinFabricLoader();
    public static final List<String> CALLED = new ArrayList<>();
    private final Map<String, JsonObject> mods = new LinkedHashMap<>();

    private StandinFabricLoader() {
        MixinClassLoader.mods().forEach(mod -> mods.put(mod.get("id").getAsString(), mod));
    }

    @Override
    public Optional<ModContainer> getModContainer(String id) {
        JsonObject mod = mods.get(id);
        return mod == null ? Optional.empty() : Optional.of(file -> find(mod.get("$root").getAsString() + file));
    }

    private static Optional<Path> find(String location) {
        try {
            URI uri = URI.create(location);
            if (uri.getScheme().equals("jar")) {
                try {
                    FileSystems.newFileSystem(uri, Map.of());
                } catch (FileSystemAlreadyExistsException e) {
                }
            }
            Path path = Path.of(uri);
            return Files.exists(path) ? Optional.of(path) : Optional.empty();
        } catch (Exception e) {
            return Optional.empty();
        }
    }

    public static synchronized void launch() throws ReflectiveOperationException {
        if (!CALLED.isEmpty()) return;
        for (String kind : List.of("main", "client")) {
            for (JsonObject mod : INSTANCE.mods.values()) {
                if (!mod.has("entrypoints") || !mod.getAsJsonObject("entrypoints").has(kind)) continue;
                for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                    // Only a class name with a no-argument constructor works here; Fabric also
                    // accepts Class::member references and other language adapters chosen by an
                    // adapter key.
                    String name = entrypoint.isJsonObject() ? entrypoint.getAsJsonObject().get("value").getAsString() : entrypoint.getAsString();
                    Object instance = Class.forName(name).getDeclaredConstructor().newInstance();
                    CALLED.add(kind + ":" + name);
                    if (kind.equals("main")) ((ModInitializer) instance).onInitialize();
                    else ((ClientModInitializer) instance).onInitializeClient();
                }
            }
        }
    }
}
