// Stand-in for Origins' ModComponents.
package io.github.apace100.origins.registry;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;

import io.github.apace100.origins.component.OriginComponent;

import net.minecraft.class_1657;

public final class ModComponents {
    public static final ComponentKey<OriginComponent> ORIGIN =
            new ComponentKey<>(provider -> provider instanceof class_1657, provider -> new OriginComponent((class_1657) provider));
}
