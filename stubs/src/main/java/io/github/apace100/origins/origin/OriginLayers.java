// Stand-in for Origins' OriginLayers.
package io.github.apace100.origins.origin;

import java.util.*;

import net.minecraft.class_2960;

public final class OriginLayers {
    private static final Map<class_2960, OriginLayer> LAYERS = new LinkedHashMap<>();

    public static void register(OriginLayer layer) { LAYERS.put(layer.getIdentifier(), layer); }

    public static OriginLayer getLayer(class_2960 id) {
        OriginLayer layer = LAYERS.get(id);
        if (layer == null) throw new IllegalArgumentException("Tried to get non-existing origin layer '" + id + "'");
        return layer;
    }

    public static Collection<OriginLayer> getLayers() { return LAYERS.values(); }

    public static void clear() { LAYERS.clear(); }
}
