// Stand-in for Minecraft's MutableText.
package net.minecraft;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.JsonParser;

import standin.boot.MixinClassLoader;

public record class_5250(String literal, String key) implements class_2561 {
    private static Map<String, String> language;

    @Override
    public String getString() {
        return literal != null ? literal : language().getOrDefault(key, key);
    }

    /**
     * Reads only en_us.json for minecraft and each mod id, whatever language is chosen; an unknown
     * key gives itself back, as in Minecraft.
     */
    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            List<String> namespaces = new ArrayList<>(List.of("minecraft"));
            MixinClassLoader.mods().forEach(mod -> namespaces.add(mod.get("id").getAsString()));
            for (String namespace : namespaces) {
                URL lang = class_5250.class.getClassLoader().getResource("assets/" + namespace + "/lang/en_us.json");
                if (lang == null) continue;
                try (InputStream in = lang.openStream()) {
                    JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                            .entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return language;
    }

    @Override public String toString() { return getString(); }
}
