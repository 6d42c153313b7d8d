// Stand-in for the game's start.
package standin;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

import com.google.gson.*;

import io.github.apace100.apoli.component.PowerHolderComponent;
import io.github.apace100.apoli.power.*;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.apoli.registry.ApoliRegistries;
import io.github.apace100.origins.origin.*;
import io.github.apace100.origins.registry.ModComponents;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class Launcher {
    private static MinecraftServer server;

    public static MinecraftServer server() { return server; }

    public static MinecraftServer start() throws ReflectiveOperationException {
        StandinFabricLoader.launch();
        new class_310();
        OriginLayers.clear();
        server = new MinecraftServer();
        server.start();
        return server;
    }

    public static void loadDatapack(Path pack) throws IOException {
        read(pack, "powers", (id, json) -> PowerTypeRegistry.register(id, powerType(id, json)));
        read(pack, "origins", (id, json) -> OriginRegistry.register(Origin.fromJson(id, json)));
        read(pack, "origin_layers", (id, json) -> {
            List<class_2960> origins = new ArrayList<>();
            for (JsonElement origin : json.getAsJsonArray("origins")) origins.add(new class_2960(origin.getAsString()));
            OriginLayers.register(new OriginLayer(id, origins));
        });
    }

    private static <P extends io.github.apace100.apoli.power.Power> PowerType<P> powerType(class_2960 id, JsonObject json) {
        @SuppressWarnings("unchecked")
        PowerFactory<P> factory = (PowerFactory<P>) ApoliRegistries.POWER_FACTORY.method_10223(new class_2960(json.get("type").getAsString()));
        if (factory == null) throw new IllegalArgumentException("Power type \"" + json.get("type").getAsString() + "\" of " + id + " is not defined");
        return new PowerType<>(id, factory.read(json));
    }

    private static void read(Path pack, String kind, BiConsumer<class_2960, JsonObject> reader) throws IOException {
        Path data = pack.resolve("data");
        if (!Files.isDirectory(data)) return;
        try (Stream<Path> namespaces = Files.list(data)) {
            for (Path namespace : namespaces.toList()) {
                Path folder = namespace.resolve(kind);
                if (!Files.isDirectory(folder)) continue;
                try (Stream<Path> files = Files.walk(folder)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                        String path = folder.relativize(file).toString().replace('\\', '/');
                        try (Reader in = Files.newBufferedReader(file)) {
                            reader.accept(new class_2960(namespace.getFileName().toString(), path.substring(0, path.length() - 5)),
                                    JsonParser.parseReader(in).getAsJsonObject());
                        }
                    }
                }
            }
        }
    }

    public static class_3222 join(String name) {
        // Hashes the bare name, so these UUIDs differ from Minecraft's offline ones, which hash
        // the name with an OfflinePlayer: prefix.
        class_3222 player = new class_3222(server, server.method_30002(), UUID.nameUUIDFromBytes(name.getBytes()), name);
        var spawn = server.method_30002().method_43126();
        player.method_30634(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5);
        server.method_3760().connect(player);
        for (OriginLayer layer : OriginLayers.getLayers()) {
            if (!layer.getOrigins().isEmpty()) ModComponents.ORIGIN.get(player).setOrigin(layer, OriginRegistry.get(layer.getOrigins().get(0)));
        }
        class_310 client = class_310.method_1551();
        client.field_1687 = new class_638();
        client.field_1724 = new class_746(client.field_1687, player.method_5667(), name);
        client.field_1687.method_8649(client.field_1724);
        client.field_1719 = client.field_1724;
        PowerHolderComponent.KEY.share(client.field_1724, player);
        ModComponents.ORIGIN.get(player).sync();
        return player;
    }

    public static void tick(int ticks) {
        class_310 client = class_310.method_1551();
        for (int i = 0; i < ticks; i++) {
            server.method_3748(() -> true);
            client.method_1574();
            client.field_1773.method_3192(1.0f, 0L, true);
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        loadDatapack(Path.of(args[0]));
        class_3222 player = join("Luna");
        System.out.println(player.method_5820() + " joined the game");
        for (int i = 1; i < args.length; i++) {
            player.field_13987.method_12048(new class_2797(args[i]));
            tick(20);
        }
        for (class_3222 p : server.method_3760().method_14571()) {
            p.chatMessages.forEach(m -> System.out.println("[" + p.method_5820() + " chat] " + m.getString()));
            p.systemMessages.forEach(m -> System.out.println("[" + p.method_5820() + " system] " + m.getString()));
            class_2561 listName = p.method_14206();
            System.out.println("[" + p.method_5820() + " list name] " + (listName == null ? p.method_5820() : listName.getString()));
        }
    }
}
