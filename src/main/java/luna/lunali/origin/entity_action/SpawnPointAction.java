/*
 * Provides the lunali:return_to_spawnpoint entity action, which teleports a server player to a
 * usable position at their stored spawn point. It can fall back to the spawn of their current
 * world. action first resolves a stored position and world, then asks class_1657.method_26091 for
 * a position, and retries at the world spawn when the fallback is allowed. It then either
 * teleports the player or sends the fail message. Entities that are not class_3222 are ignored.
 */
package luna.lunali.origin.entity_action;

import io.github.apace100.apoli.power.factory.action.ActionFactory;
import io.github.apace100.calio.data.SerializableData;
import io.github.apace100.calio.data.SerializableDataTypes;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class SpawnPointAction {
    public static void action(SerializableData.Instance data, class_1297 entity) {
        if (!(entity instanceof class_3222 player)) return;

        final boolean fallbackToWorldSpawn = data.getBoolean("world_spawn");
        final class_2561 failMessage = (class_2561) data.get("fail_message");
        final class_3218 world = player.method_51469();
        class_3218 spawnWorld;
        class_2338 spawnPos = player.method_26280();

        // The stored dimension key is resolved through the server. A missing key and a key with no
        // matching world both leave spawnWorld null.
        spawnWorld = (player.method_26281() != null)
                ? player.method_5682().method_3847(player.method_26281())
                : null;

        // If either the position or the world is missing, there is no spawn point. With
        // world_spawn false the player only gets the fail message. With world_spawn true the
        // current world's spawn position is used instead.
        if (spawnPos == null || spawnWorld == null) {
            if (!fallbackToWorldSpawn) {
                if (failMessage != null) {
                    player.method_7353(failMessage, false);
                }
                return;
            }
            spawnPos = world.method_43126();
            spawnWorld = world;
        }

        // The forced flag comes from the player's own method_26282, so this lookup can come back
        // empty.
        Optional<class_243> safePos = class_1657.method_26091(spawnWorld, spawnPos, player.method_30631(), player.method_26282(), false);
        // The retry also happens when the first attempt was already at the world spawn, this time
        // with forced set to true.
        if (safePos.isEmpty() && fallbackToWorldSpawn) {
            // The world spawn is no bed or anchor, so it is only found when forced.
            spawnWorld = world;
            safePos = class_1657.method_26091(world, world.method_43126(), player.method_30631(), true, false);
        }
        if (safePos.isPresent()) {
            class_243 tp = safePos.get();
            // The player keeps their current yaw and pitch.
            player.method_14251(spawnWorld, tp.method_10216(), tp.method_10214(), tp.method_10215(), player.method_36454(), player.method_36455());
        } else if (failMessage != null) {
            player.method_7353(failMessage, false);
        }
    }

    public static ActionFactory<class_1297> createActionFactory() {
        return new ActionFactory<>(
                new class_2960("lunali", "return_to_spawnpoint"),
                new SerializableData()
                        .add("world_spawn", SerializableDataTypes.BOOLEAN, true)
                        .add("fail_message", SerializableDataTypes.TEXT, class_2561.method_43471("block.minecraft.spawn.not_valid")),
                SpawnPointAction::action
        );
    }
}
