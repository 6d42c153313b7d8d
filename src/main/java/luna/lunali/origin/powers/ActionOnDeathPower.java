/*
 * Ties a configurable entity action to death. A static AFTER_DEATH listener runs when the class
 * loads. On each death it fetches every ActionOnDeathPower the dying entity holds and calls
 * onDeath, which runs the stored action on the holder. createFactory builds the power from data,
 * so the listener only finds entities that were given the power through that factory.
 */
package luna.lunali.origin.powers;

import io.github.apace100.apoli.component.PowerHolderComponent;
import io.github.apace100.apoli.data.ApoliDataTypes;
import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2960;

/**
 * Runs its entity action on the holder each time the holder dies.
 */
public class ActionOnDeathPower extends Power {

    static {
        // Registered once, when the class loads, so each death runs each power's action once.
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) ->
                PowerHolderComponent.getPowers(entity, ActionOnDeathPower.class).forEach(ActionOnDeathPower::onDeath));
    }

    /**
     * Parsed from the required entity_action field; it is never null here because the factory
     * passes it straight through.
     */
    private final Consumer<class_1297> entityAction;

    public ActionOnDeathPower(PowerType<?> type, class_1309 entity, Consumer<class_1297> entityAction) {
        super(type, entity);
        this.entityAction = entityAction;
    }

    /**
     * The action always targets the holder that died, not the killer; the damage source given to
     * the listener is dropped.
     */
    public void onDeath() {
        entityAction.accept(entity);
    }

    @SuppressWarnings("unchecked")
    public static PowerFactory<?> createFactory(class_2960 id) {
        // The unchecked cast relies on ENTITY_ACTION producing an entity Consumer. allowCondition
        // lets the power's data also carry a condition.
        return new PowerFactory<ActionOnDeathPower>(
                id,
                new SerializableData()
                        .add("entity_action", ApoliDataTypes.ENTITY_ACTION),
                data -> (type, player) -> new ActionOnDeathPower(type, player, (Consumer<class_1297>) data.get("entity_action"))
        ).allowCondition();
    }
}
