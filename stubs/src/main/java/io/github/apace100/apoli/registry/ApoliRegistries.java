// Stand-in for Apoli's ApoliRegistries.
package io.github.apace100.apoli.registry;

import io.github.apace100.apoli.power.ActiveCooldownPower;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.apoli.power.factory.action.ActionFactory;
import io.github.apace100.apoli.power.factory.condition.ConditionFactory;

import net.minecraft.*;

public final class ApoliRegistries {
    public static final class_2378<PowerFactory<?>> POWER_FACTORY = new class_2370<>();
    public static final class_2378<ActionFactory<?>> ENTITY_ACTION = new class_2370<>();
    public static final class_2378<ConditionFactory<class_1297>> ENTITY_CONDITION = new class_2370<>();

    static {
        // Only active_self is preregistered; Apoli itself registers many factories of each kind.
        PowerFactory<?> activeSelf = ActiveCooldownPower.createFactory();
        class_2378.method_10230(POWER_FACTORY, activeSelf.getSerializerId(), activeSelf);
    }
}
