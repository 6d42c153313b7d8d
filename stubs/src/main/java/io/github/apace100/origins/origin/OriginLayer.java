// Stand-in for Origins' OriginLayer.
package io.github.apace100.origins.origin;

import java.util.List;

import net.minecraft.class_2960;

public record OriginLayer(class_2960 identifier, List<class_2960> origins) {
    public class_2960 getIdentifier() { return identifier; }

    public List<class_2960> getOrigins() { return origins; }
}
