package luna.lunali.network;

import io.netty.buffer.Unpooled;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

/**
 * Helper for sending client-initiated packets.
 */
@Environment(EnvType.CLIENT)
public final class ClientNetwork {

    /**
     * Sends a packet to clear the origin for the specified layer.
     *
     * @param layerId identifier of the origin layer to clear
     */
    public static void sendClearOrigin(class_2960 layerId) {
        if (layerId == null) {
            return;
        }

        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.method_10812(layerId);
        ClientPlayNetworking.send(NetworkChannels.CLEAR_ORIGIN, buf);
    }

    private ClientNetwork() { }
}
