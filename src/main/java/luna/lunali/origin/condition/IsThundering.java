/*
 * Implements the lunali:is_thundering entity condition. It is false unless the world-level check
 * method_8546 passes, and otherwise it returns the per-position method_8311 result. It reads no
 * data fields.
 */
package luna.lunali.origin.condition;

import io.github.apace100.apoli.power.factory.condition.ConditionFactory;
import io.github.apace100.calio.data.SerializableData;

import luna.lunali.Lunali;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class IsThundering {

    public static boolean condition(SerializableData.Instance data, class_1297 entity) {
        class_1937 world = entity.method_37908();
        class_2338 blockPos = entity.method_24515();

        // Unlike IsSnowing, this condition has no biome test.
        if (!world.method_8546()) {
            return false;
        }

        return world.method_8311(blockPos);
    }

    public static ConditionFactory<class_1297> getFactory() {
        return new ConditionFactory<>(Lunali.identifier("is_thundering"),
                new SerializableData(),
                IsThundering::condition
        );
    }
}
