// Stand-in for Minecraft's EntitySpawnS2CPacket.
package net.minecraft;

import java.util.UUID;

public class class_2604 implements class_2596<class_2602> {
    public final UUID uuid;
    public final class_1299<?> type;
    public final class_243 pos;

    public class_2604(class_1297 entity) {
        this.uuid = entity.method_5667();
        this.type = entity.method_5864();
        this.pos = entity.method_19538();
    }
}
