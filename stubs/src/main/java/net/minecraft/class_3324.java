// Stand-in for Minecraft's PlayerManager.
package net.minecraft;

import java.util.*;

import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public void connect(class_3222 player) {
        new class_3244(server, player);
        players.add(player);
        player.method_51469().method_18213(player);
    }

    public List<class_3222> method_14571() { return players; }

    public class_3222 method_14602(UUID uuid) {
        return players.stream().filter(p -> p.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    /**
     * Unlike Minecraft, this does not also log the message to the server console.
     */
    public void method_43514(class_2561 message, boolean overlay) {
        players.forEach(p -> p.method_43502(message, overlay));
    }

    public void broadcastChat(class_3222 sender, String message) {
        class_2561 text = class_2561.method_43470("<" + sender.method_5820() + "> " + message);
        players.forEach(p -> p.chatMessages.add(text));
    }
}
