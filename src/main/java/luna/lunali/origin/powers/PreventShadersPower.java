/*
 * Marker power registered as "prevent_shaders" that holds no data and defines no behaviour. Any
 * effect comes from code that looks for this power on an entity, and like the others it may carry
 * a condition.
 */
package luna.lunali.origin.powers;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;

import luna.lunali.Lunali;

import net.minecraft.class_1309;

public class PreventShadersPower extends Power {

    public PreventShadersPower(PowerType<?> type, class_1309 player) {
        super(type, player);
    }

    public static PowerFactory createPowerFactory() {
        return new PowerFactory(
                Lunali.identifier("prevent_shaders"),
                new SerializableData(),
                data -> (type, player) -> new PreventShadersPower(type, player)
        ).allowCondition();
    }
}
