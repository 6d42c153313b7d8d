/*
 * Implements a parameterless entity condition that is true only when three checks all pass: a
 * world-level check, the biome's precipitation type at the entity's block position, and a
 * per-position world check. It returns false at the first check that fails. getFactory wraps the
 * condition under whatever identifier the caller supplies.
 */
package luna.lunali.origin.condition;

import io.github.apace100.apoli.power.factory.condition.ConditionFactory;
import io.github.apace100.calio.data.SerializableData;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2960;

public class IsSnowing {

    public static boolean condition(SerializableData.Instance data, class_1297 entity) {
        class_1937 world = entity.method_37908();
        class_2338 blockPos = entity.method_24515();

        if (!world.method_8419()) {
            return false;
        }

        // Only the biome at the entity's own block position is considered, and the precipitation
        // type is then asked for that same position.
        class_1959 biome = world.method_23753(blockPos).comp_349();
        class_1959.class_1963 precipitation = biome.method_48162(blockPos);

        // Any precipitation other than field_9383 fails the condition, even though the world-level
        // check above passed.
        if (precipitation != class_1959.class_1963.field_9383) {
            return false;
        }

        // This last per-position check is the same one IsThundering ends with.
        return world.method_8311(blockPos);
    }

    public static ConditionFactory<class_1297> getFactory(class_2960 identifier) {
        return new ConditionFactory<>(identifier,
                new SerializableData(),
                IsSnowing::condition
        );
    }
}
