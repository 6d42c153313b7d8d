/*
 * Writes a fresh temporary pack on each call, loads it through the launcher and joins the named
 * player; write places every JSON file under data/test.
 */
package luna.lunali;

import java.nio.file.*;

import net.minecraft.class_3222;

import standin.Launcher;

/**
 * Grants powers as a datapack does: each test player gets an origin of its own on the layer test:layer.
 */
final class TestHost {
    static class_3222 join(String name, String... powers) throws Exception {
        Path pack = Files.createTempDirectory("pack");
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < powers.length; i++) {
            write(pack, "powers/" + name + i, powers[i]);
            // Ids are test:<name><index>, comma-joined, so name Luna with two powers gives
            // "test:Luna0","test:Luna1", the same names as the files powers/Luna0 and
            // powers/Luna1.
            ids.append(i == 0 ? "" : ",").append("\"test:").append(name).append(i).append('"');
        }
        write(pack, "origins/" + name, "{\"powers\":[" + ids + "]}");
        write(pack, "origin_layers/layer", "{\"origins\":[\"test:" + name + "\"]}");
        Launcher.loadDatapack(pack);
        return Launcher.join(name);
    }

    static void write(Path pack, String path, String json) throws Exception {
        Path file = pack.resolve("data/test/" + path + ".json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, json);
    }

    private TestHost() { }
}
