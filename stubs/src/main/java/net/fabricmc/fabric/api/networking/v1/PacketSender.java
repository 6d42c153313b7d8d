// Stand-in for Fabric API's PacketSender.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.*;

public interface PacketSender {
    void sendPacket(class_2960 channel, class_2540 buf);
}
