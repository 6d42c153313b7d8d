/*
 * Ticking power that, for class_3222 holders and only while entity.method_37908().field_9236 is
 * false, keeps spawning a LagHitboxEntity at the holder's position and angles. Each hitbox is
 * tagged with the holder's method_5667 value as owner and gets the configured lifetime. The first
 * qualifying tick only records the phase of field_6012 modulo the interval, and later ticks spawn
 * whenever that phase comes round again.
 */
package luna.lunali.origin.powers;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;
import io.github.apace100.calio.data.SerializableDataTypes;

import luna.lunali.Lunali;
import luna.lunali.entity.LagHitboxEntity;
import luna.lunali.entity.LunaliEntitys;

import net.minecraft.class_1309;
import net.minecraft.class_3222;

public class LagHitboxPower extends Power {
    private final int lifetime;
    private final int spawnInterval;

    // Tick phase captured on the first server tick; hitboxes spawn whenever the age matches it again
    private Integer initialTicks = null;

    public LagHitboxPower(PowerType<?> type, class_1309 entity, int lifetime, int spawnInterval) {
        super(type, entity);
        this.lifetime = lifetime;
        // Clamped to at least 1 so the modulo in tick never divides by zero; an interval of 0 or
        // less spawns a hitbox on every tick after the first.
        this.spawnInterval = Math.max(1, spawnInterval);
        // Without ticking enabled, tick would not be called and no hitbox would ever spawn.
        this.setTicking(true);
    }

    @Override
    public void tick() {
        if (entity.method_37908().field_9236) return;

        if (entity instanceof class_3222 player) {
            if (initialTicks == null) {
                // With an interval of 20 and field_6012 at 47 on the first tick, the phase is 7,
                // so spawns follow at 67, 87 and so on. Nothing spawns on this first tick.
                initialTicks = entity.field_6012 % spawnInterval;
            } else if ((entity.field_6012 % spawnInterval) == initialTicks) {
                spawnLagHitbox(player);
            }
        }
    }

    private void spawnLagHitbox(class_3222 player) {
        final LagHitboxEntity hitbox = new LagHitboxEntity(LunaliEntitys.LAG_HITBOX_ENTITY, player.method_37908(), lifetime);
        hitbox.setOwner(player.method_5667());
        hitbox.setLifetime(lifetime);
        hitbox.method_5641(player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454(), player.method_36455());
        player.method_37908().method_8649(hitbox);
    }

    public static PowerFactory<?> createPowerFactory() {
        // Both "lifetime" and "interval" are required integers with no defaults.
        return new PowerFactory<LagHitboxPower>(
                Lunali.identifier("lag_hitbox"),
                new SerializableData()
                        .add("lifetime", SerializableDataTypes.INT)
                        .add("interval", SerializableDataTypes.INT),
                data -> (type, player) -> new LagHitboxPower(type, player, data.getInt("lifetime"), data.getInt("interval"))
        ).allowCondition();
    }
}
