// Stand-in for Origins' OriginLayer.
package io.github.apace100.origins.origin;

import java.util.List;

import net.minecraft.class_2960;

public class OriginLayer {
    private final class_2960 identifier;
    private final List<class_2960> origins;

    public OriginLayer(class_2960 identifier, List<class_2960> origins) {
        this.identifier = identifier;
        this.origins = origins;
    }

    public class_2960 getIdentifier() { return identifier; }

    public List<class_2960> getOrigins() { return origins; }
}
