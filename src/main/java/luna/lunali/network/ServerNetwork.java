/*
 * Registers the server-side receiver for the CLEAR_ORIGIN channel. The packet carries one
 * identifier that names an origin layer. The handler replaces the sending player's origin on that
 * layer with the origins:empty origin and then syncs the component. Before register() runs, the
 * server has no receiver here for that channel.
 */
package luna.lunali.network;

import io.github.apace100.origins.component.OriginComponent;
import io.github.apace100.origins.origin.OriginLayer;
import io.github.apace100.origins.origin.OriginLayers;
import io.github.apace100.origins.origin.OriginRegistry;
import io.github.apace100.origins.registry.ModComponents;

import luna.lunali.Lunali;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;

/**
 * Handles server-side network packets for Lunali.
 */
public final class ServerNetwork {

    /**
     * Registers all server-side packet receivers.
     */
    public static void register() {
        Lunali.LOGGER.info("ServerNetwork.register() CALLED");

        ServerPlayNetworking.registerGlobalReceiver(
                NetworkChannels.CLEAR_ORIGIN,
                (server, player, handler, buf, responseSender) -> {
                    Lunali.LOGGER.info("[lunali] Received CLEAR_ORIGIN packet");
                    // The identifier is read here, inside the receiver, because the task below
                    // runs later, after this lambda has already returned.
                    class_2960 layerId = buf.method_10810();

                    // Looking up and changing the component are deferred to the server thread
                    // through server.execute.
                    server.execute(() -> {
                        OriginComponent component = ModComponents.ORIGIN.get(player);

                        if (component == null) {
                            Lunali.LOGGER.warn("[lunali] OriginComponent not found for player " + player.method_5820());
                            return;
                        }

                        OriginLayer layer;
                        // An id with no registered layer makes getLayer throw
                        // IllegalArgumentException. That is logged and the packet is dropped
                        // without changing anything.
                        try {
                            layer = OriginLayers.getLayer(layerId);
                        } catch (IllegalArgumentException e) {
                            Lunali.LOGGER.warn("[lunali] Unknown origin layer: " + layerId);
                            return;
                        }

                        component.setOrigin(layer, OriginRegistry.get(new class_2960("origins", "empty")));
                        // sync sends the updated component state out after the origin has been
                        // replaced.
                        component.sync();
                        Lunali.LOGGER.info("[lunali] cleared origin for " + player.method_5820() + " on layer " + layerId);
                    });
                }
        );
    }

    private ServerNetwork() { }
}
