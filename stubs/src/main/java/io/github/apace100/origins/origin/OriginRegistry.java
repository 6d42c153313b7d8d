// Stand-in for Origins' OriginRegistry.
package io.github.apace100.origins.origin;

import java.util.*;

import net.minecraft.class_2960;

public final class OriginRegistry {
    private static final Map<class_2960, Origin> ORIGINS = new HashMap<>(Map.of(Origin.EMPTY.getIdentifier(), Origin.EMPTY));

    public static void register(Origin origin) { ORIGINS.put(origin.getIdentifier(), origin); }

    public static Origin get(class_2960 id) {
        Origin origin = ORIGINS.get(id);
        if (origin == null) throw new IllegalArgumentException("Could not get origin from id '" + id + "', as it was not registered!");
        return origin;
    }
}
