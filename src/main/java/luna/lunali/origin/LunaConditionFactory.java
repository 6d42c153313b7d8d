/*
 * Registers Lunali's entity conditions into Apoli's entity condition registry. The snow condition
 * is built three times with the same logic, under the lunali, origins and apoli namespaces, so
 * data can name it with any of those prefixes. The thunder condition is registered only once.
 */
package luna.lunali.origin;

import io.github.apace100.apoli.Apoli;
import io.github.apace100.apoli.power.factory.condition.ConditionFactory;
import io.github.apace100.apoli.registry.ApoliRegistries;
import io.github.apace100.origins.Origins;

import luna.lunali.Lunali;
import luna.lunali.origin.condition.IsSnowing;
import luna.lunali.origin.condition.IsThundering;

import net.minecraft.class_1297;
import net.minecraft.class_2378;

public class LunaConditionFactory {
    public static void register() {
        register(IsSnowing.getFactory(Lunali.identifier("is_snow")));
        register(IsThundering.getFactory());
        register(IsSnowing.getFactory(Origins.identifier("is_snow")));
        register(IsSnowing.getFactory(Apoli.identifier("is_snow")));
    }

    /**
     * Each factory is stored under its own serializer id.
     */
    private static void register(ConditionFactory<class_1297> conditionFactory) {
        class_2378.method_10230(ApoliRegistries.ENTITY_CONDITION, conditionFactory.getSerializerId(), conditionFactory);
    }
}
