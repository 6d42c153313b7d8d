/*
 * Server and common mod entry point that wires up the mod's content when the game loads it. It
 * always enables the bundled resource pack, schedules a sleep action whenever the overworld loads,
 * and registers the power factories, condition factories and entity types. Server packet handlers
 * are registered later, once per server start.
 */
package luna.lunali;

import luna.lunali.entity.LunaliEntitys;
import luna.lunali.network.ServerNetwork;
import luna.lunali.origin.LunaConditionFactory;
import luna.lunali.origin.LunaPowerFactory;
import luna.lunali.origin.entity_action.SleepAction;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.ResourcePackActivationType;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Lunali implements ModInitializer {
    public static final String MOD_ID = "lunali";

    /**
     * Builds an identifier in the mod's namespace, so identifier("foo") yields lunali:foo.
     */
    public static class_2960 identifier(String path) {
        return new class_2960(MOD_ID, path);
    }

    public static final Logger LOGGER = LoggerFactory.getLogger("Lunali");
    /**
     * Resolved when the class is constructed, so a missing container throws before onInitialize
     * can register anything.
     */
    ModContainer modContainer = FabricLoader.getInstance().getModContainer(MOD_ID)
            .orElseThrow(() -> new RuntimeException("ModContainer not found for " + MOD_ID));
    @Override
    public void onInitialize() {

        // ALWAYS_ENABLED means the bundled pack cannot be switched off by players.
        ResourceManagerHelper.registerBuiltinResourcePack(
                class_2960.method_43902("lunali", "lunali_resources"),
                modContainer,
                ResourcePackActivationType.ALWAYS_ENABLED
        );
        // When the overworld loads, schedule a sleep action for it
        ServerWorldEvents.LOAD.register((server, world) -> {
            if (world.method_27983() == class_3218.field_25179) {
                SleepAction.scheduleSleep(world, true, true, true);
            }
        });

        LunaPowerFactory.register();
        LunaConditionFactory.register();
        LunaliEntitys.registerEntities();
        // Runs on each server start, so an integrated server that starts several times in one
        // session calls ServerNetwork.register again each time.
        ServerLifecycleEvents.SERVER_STARTING.register((server) -> {
            LOGGER.info("Registering server network handlers...");
            ServerNetwork.register(); // Register the server packet handlers
        });

        LOGGER.info("Is this thing on?");
    }
}
