/*
 * Reacts to game events near the holder. ServerWorldMixin hands each emitted event and its
 * position to onGameEvent, which checks the event id if one is set, then checks the distance, and
 * only then runs the action on the holder. createFactory reads an optional event (null means any),
 * a range defaulting to 16, and the entity_action.
 */
package luna.lunali.origin.powers;

import io.github.apace100.apoli.data.ApoliDataTypes;
import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;
import io.github.apace100.calio.data.SerializableDataTypes;

import java.util.function.Consumer;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_5712;

/**
 * Runs its entity action on the holder when a game event is emitted within range of it. Without an
 * "event" every game event counts. Called by ServerWorldMixin.
 */
public class EventListenerPower extends Power {
    /**
     * Null disables the id check. Otherwise it is compared with an id built from the event's
     * method_32938 string.
     */
    private final class_2960 event;
    /**
     * Measured in blocks and compared only in squared form in onGameEvent.
     */
    private final int range;
    private final Consumer<class_1297> entityAction;

    public EventListenerPower(PowerType<?> type, class_1309 entity, class_2960 event, int range, Consumer<class_1297> entityAction) {
        super(type, entity);
        this.event = event;
        this.range = range;
        this.entityAction = entityAction;
    }

    public void onGameEvent(class_5712 gameEvent, class_243 emitterPos) {
        if (event != null && !event.equals(new class_2960(gameEvent.method_32938()))) return;
        // Squared distances avoid a square root, and casting to double before multiplying keeps
        // range*range from overflowing int. The test is strict, so an emitter exactly at range
        // still counts. Example: range 8 gives 64, so an emitter 6 away (36) is heard and one 9
        // away (81) is not.
        if (entity.method_5707(emitterPos) > (double) range * range) return;
        entityAction.accept(entity);
    }

    @SuppressWarnings("unchecked")
    public static PowerFactory<?> createFactory(class_2960 id) {
        return new PowerFactory<EventListenerPower>(
                id,
                new SerializableData()
                        .add("event", SerializableDataTypes.IDENTIFIER, null)
                        .add("range", SerializableDataTypes.INT, 16)
                        .add("entity_action", ApoliDataTypes.ENTITY_ACTION),
                data -> (type, player) -> new EventListenerPower(type, player, data.getId("event"),
                        data.getInt("range"), (Consumer<class_1297>) data.get("entity_action"))
        ).allowCondition();
    }
}
