package luna.lunali.network;

import net.minecraft.class_2960;

/**
 * Central place for all network channels used by Lunali.
 */
public final class NetworkChannels {

    /** Packet for clearing/resetting an origin for a specific layer. */
    public static final class_2960 CLEAR_ORIGIN = new class_2960("lunali", "clear_origin");

    private NetworkChannels() {
        // Prevent instantiation
    }
}
