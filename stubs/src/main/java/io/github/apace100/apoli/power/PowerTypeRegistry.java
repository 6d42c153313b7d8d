// Stand-in for Apoli's PowerTypeRegistry.
package io.github.apace100.apoli.power;

import java.util.*;

import net.minecraft.class_2960;

public final class PowerTypeRegistry {
    private static final Map<class_2960, PowerType<?>> TYPES = new HashMap<>();

    public static void register(class_2960 id, PowerType<?> type) { TYPES.put(id, type); }

    public static PowerType<?> get(class_2960 id) {
        PowerType<?> type = TYPES.get(id);
        if (type == null) throw new IllegalArgumentException("Could not get power type from id '" + id + "', as it was not registered!");
        return type;
    }
}
