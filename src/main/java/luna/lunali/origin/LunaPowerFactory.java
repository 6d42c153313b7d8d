/*
 * Registers Lunali's power types and entity actions with Apoli. The first five power factories use
 * ids chosen by their own classes. The death-action and game-event-listener powers are each built
 * three times, under the lunali, origins and apoli namespaces, so data can refer to them by any of
 * those names. The two private register overloads pick the target registry from the factory's
 * static type, which is resolved at compile time.
 */
package luna.lunali.origin;

import io.github.apace100.apoli.Apoli;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.apoli.power.factory.action.ActionFactory;
import io.github.apace100.apoli.registry.ApoliRegistries;
import io.github.apace100.origins.Origins;

import luna.lunali.Lunali;
import luna.lunali.origin.entity_action.OffsetAction;
import luna.lunali.origin.entity_action.SleepAction;
import luna.lunali.origin.entity_action.SpawnPointAction;
import luna.lunali.origin.powers.ActionOnDeathPower;
import luna.lunali.origin.powers.EventListenerPower;
import luna.lunali.origin.powers.GlowingPower;
import luna.lunali.origin.powers.LagHitboxPower;
import luna.lunali.origin.powers.ModifyKey;
import luna.lunali.origin.powers.ObfuscatePower;
import luna.lunali.origin.powers.PreventShadersPower;

import net.minecraft.class_2378;

public class LunaPowerFactory {
    public static void register() {
        register(GlowingPower.createPowerFactory());
        register(ObfuscatePower.createPowerFactory());
        register(LagHitboxPower.createPowerFactory());
        register(ModifyKey.createPowerFactory());
        register(PreventShadersPower.createPowerFactory());

        // Lunali
        register(ActionOnDeathPower.createFactory(Lunali.identifier("action_on_death")));
        register(EventListenerPower.createFactory(Lunali.identifier("game_event_listener")));

        // Origins
        register(EventListenerPower.createFactory(Origins.identifier("game_event_listener")));

        // Apoli
        register(EventListenerPower.createFactory(Apoli.identifier("game_event_listener")));

        register(ActionOnDeathPower.createFactory(Origins.identifier("action_on_death")));
        register(ActionOnDeathPower.createFactory(Apoli.identifier("action_on_death")));
        // These three calls resolve to the ActionFactory overload, so they land in the entity
        // action registry rather than among the powers.
        register(OffsetAction.createActionFactory());
        register(SleepAction.createActionFactory());
        register(SpawnPointAction.createActionFactory());
    }

    /**
     * Used for every PowerFactory argument; it puts the factory into POWER_FACTORY under its
     * serializer id.
     */
    private static void register(PowerFactory<?> powerFactory) {
        class_2378.method_10230(ApoliRegistries.POWER_FACTORY,
                powerFactory.getSerializerId(), powerFactory);
    }

    /**
     * Puts the factory into ENTITY_ACTION under its serializer id.
     */
    private static void register(ActionFactory<?> actionFactory) {
        class_2378.method_10230(ApoliRegistries.ENTITY_ACTION,
                actionFactory.getSerializerId(), actionFactory);
    }

}
