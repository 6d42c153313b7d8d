// Stand-in for Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;

import standin.Launcher;

public final class ClientPlayNetworking {
    public static void send(class_2960 channel, class_2540 buf) {
        // Calls the server handler directly, unlike Fabric's packet.
        ServerPlayNetworking.receive(Launcher.server().method_3760().method_14602(class_310.method_1551().field_1724.method_5667()), channel, buf);
    }
}
