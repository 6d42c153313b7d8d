// Stand-in for Apoli's PowerType.
package io.github.apace100.apoli.power;

import io.github.apace100.apoli.power.factory.PowerFactory;

import net.minecraft.*;

public record PowerType<T extends Power>(class_2960 identifier, PowerFactory<T>.Instance factory) {
    public class_2960 getIdentifier() { return identifier; }

    public T create(class_1309 entity) { return factory.apply(this, entity); }
}
