/*
 * Provides the lunali:offset entity action. It moves the entity by an x/y/z offset, runs a nested
 * entity action at that spot, and then moves the entity back to its saved coordinates. offset
 * performs the move, run and restore in sequence. The factory reads the data fields and passes the
 * nested action in as a Runnable.
 */
package luna.lunali.origin.entity_action;

import io.github.apace100.apoli.data.ApoliDataTypes;
import io.github.apace100.apoli.power.factory.action.ActionFactory;
import io.github.apace100.calio.data.SerializableData;
import io.github.apace100.calio.data.SerializableDataTypes;

import java.util.function.Consumer;

import luna.lunali.Lunali;

import net.minecraft.class_1297;

public class OffsetAction {
    public static void offset(class_1297 entity, double x, double y, double z, Runnable action) {
        // Save the original position
        double originalX = entity.method_23317();
        double originalY = entity.method_23318();
        double originalZ = entity.method_23321();

        // Move entity to the offset position
        entity.method_30634(originalX + x, originalY + y, originalZ + z);

        // The finally block restores the coordinates even when the nested action throws, and it
        // also overwrites any move the action itself made. Example: an entity at (10, 64, 10) with
        // y = 2 runs the action at (10, 66, 10) and ends up back at (10, 64, 10).
        try {
            // Execute the action
            action.run();
        } finally {
            // Restore the entity to the original position
            entity.method_30634(originalX, originalY, originalZ);
        }
    }

    public static ActionFactory<class_1297> createActionFactory() {
        return new ActionFactory<>(Lunali.identifier("offset"),
                new SerializableData()
                        .add("x", SerializableDataTypes.DOUBLE, 0D)
                        .add("y", SerializableDataTypes.DOUBLE, 0D)
                        .add("z", SerializableDataTypes.DOUBLE, 0D)
                        .add("offset_action", ApoliDataTypes.ENTITY_ACTION, null),
                (data, entity) -> {
                    // Each offset defaults to 0, so an omitted axis leaves that coordinate
                    // unchanged.
                    double x = data.getDouble("x");
                    double y = data.getDouble("y");
                    double z = data.getDouble("z");

                    // offset_action defaults to null. In that case the entity is still moved and
                    // restored, but nothing runs in between.
                    Consumer<class_1297> offsetAction = (Consumer<class_1297>) data.get("offset_action");

                    offset(entity, x, y, z, () -> {
                        if (offsetAction != null) {
                            offsetAction.accept(entity);
                        }
                    });
                }
        );
    }
}
