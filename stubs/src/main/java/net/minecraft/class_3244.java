// Stand-in for Minecraft's ServerPlayNetworkHandler.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3244 {
    private final MinecraftServer server;
    public class_3222 field_14140;

    public class_3244(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.field_14140 = player;
        player.field_13987 = this;
    }

    /**
     * Broadcasts at once, with none of Minecraft's chat checks.
     */
    public void method_12048(class_2797 packet) {
        server.method_3760().broadcastChat(field_14140, packet.comp_945());
    }
}
