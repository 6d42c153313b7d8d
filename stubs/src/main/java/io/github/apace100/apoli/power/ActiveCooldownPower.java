// Stand-in for Apoli's ActiveCooldownPower.
package io.github.apace100.apoli.power;

import java.util.function.Consumer;

import io.github.apace100.apoli.Apoli;
import io.github.apace100.apoli.data.ApoliDataTypes;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.*;

import net.minecraft.*;

public class ActiveCooldownPower extends Power implements Active {
    private final int cooldownDuration;
    private final Consumer<class_1297> activeFunction;
    private final Key key;
    private Long lastUseTime;

    public ActiveCooldownPower(PowerType<?> type, class_1309 entity, int cooldownDuration, Key key, Consumer<class_1297> activeFunction) {
        super(type, entity);
        this.cooldownDuration = cooldownDuration;
        this.key = key;
        this.activeFunction = activeFunction;
    }

    public boolean canUse() {
        return isActive() && (lastUseTime == null || entity.method_37908().method_8510() - lastUseTime >= cooldownDuration);
    }

    @Override
    public void onUse() {
        if (!canUse()) return;
        activeFunction.accept(entity);
        lastUseTime = entity.method_37908().method_8510();
    }

    @Override public Key getKey() { return key; }

    @SuppressWarnings("unchecked")
    public static PowerFactory<?> createFactory() {
        // Declares no hud_render field, which Apoli's active_self reads; such a field in JSON is
        // ignored here.
        return new PowerFactory<ActiveCooldownPower>(Apoli.identifier("active_self"),
                new SerializableData()
                        .add("entity_action", ApoliDataTypes.ENTITY_ACTION)
                        .add("cooldown", SerializableDataTypes.INT, 1)
                        .add("key", ApoliDataTypes.KEY, new Key()),
                data -> (type, entity) -> new ActiveCooldownPower(type, entity, data.getInt("cooldown"),
                        (Key) data.get("key"), (Consumer<class_1297>) data.get("entity_action"))
        ).allowCondition();
    }
}
