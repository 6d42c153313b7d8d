// Stand-in for Minecraft's RegistryKey.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class class_5321<T> {
    private static final Map<String, class_5321<?>> INSTANCES = new ConcurrentHashMap<>();
    private final class_2960 field_25138;

    private class_5321(class_2960 value) {
        this.field_25138 = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        String name = (registry == null ? "" : registry.field_25138 + " / ") + value;
        return (class_5321<T>) INSTANCES.computeIfAbsent(name, n -> new class_5321<>(value));
    }

    /**
     * Omits the registry part Minecraft prints before the value.
     */
    @Override public String toString() { return "ResourceKey[" + field_25138 + "]"; }
}
