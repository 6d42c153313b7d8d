/*
 * Declares a power type registered as "glowing" that holds one required integer field, "glow". It
 * has no behaviour of its own and keeps the value in a public final field for other code to read.
 */
package luna.lunali.origin.powers;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;
import io.github.apace100.calio.data.SerializableDataTypes;

import luna.lunali.Lunali;

import net.minecraft.class_1309;

public class GlowingPower extends Power {

    public static final String GLOW = "glow";
    public final int glow;

    public GlowingPower(PowerType<?> type, class_1309 entity, int glow) {
        super(type, entity);
        this.glow = glow;
    }

    public static PowerFactory createPowerFactory() {
        return new PowerFactory(
                Lunali.identifier("glowing"),
                new SerializableData()
                        .add(GLOW, SerializableDataTypes.INT),
                data -> (type, player) -> new GlowingPower(type, player, data.getInt(GLOW))
        ).allowCondition();
    }
}
