// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    private final class_1299<?> type;
    class_1937 field_6002;
    public int field_6012;
    public boolean field_5960;
    protected UUID field_6021 = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private boolean removed;
    public class_1657 lastInteractor;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.field_6002 = world;
        method_5693();
    }

    protected abstract void method_5693();

    protected abstract void method_5749(class_2487 nbt);

    protected abstract void method_5652(class_2487 nbt);

    public abstract class_2596<class_2602> method_18002();

    public class_1299<?> method_5864() { return type; }

    public class_1937 method_37908() { return field_6002; }

    public MinecraftServer method_5682() { return field_6002.method_8503(); }

    public UUID method_5667() { return field_6021; }

    public String method_5820() { return field_6021.toString(); }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public float method_36454() { return yaw; }

    public float method_36455() { return pitch; }

    public class_243 method_19538() { return new class_243(x, y, z); }

    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }

    public double method_5707(class_243 pos) { return method_19538().method_1025(pos); }

    public void method_30634(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5641(double x, double y, double z, float yaw, float pitch) {
        method_30634(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void method_5773() { method_5670(); }

    public void method_5670() { field_6012++; }

    public boolean method_5643(class_1282 source, float amount) { return false; }

    public void method_31472() { removed = true; }

    public boolean method_31481() { return removed; }

    public boolean method_5805() { return !removed; }

    public boolean method_7325() { return false; }

    public boolean method_5732() { return true; }

    public boolean method_5810() { return false; }

    public boolean method_5740() { return false; }

    protected boolean method_5860(class_1297 entity) { return true; }

    public boolean method_30949(class_1297 other) { return true; }

    public boolean method_49108() { return method_5805() && method_5863(); }

    public boolean method_5863() { return false; }

    public boolean method_5698(class_1297 attacker) { return false; }

    /**
     * Unlike Minecraft, this stub also records the player in lastInteractor.
     */
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        lastInteractor = player;
        return class_1269.field_5811;
    }

    /**
     * Only the UUID and subclass data are written here; Minecraft also writes position, motion,
     * rotation and other entity fields.
     */
    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_25927("UUID", field_6021);
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        if (nbt.method_25928("UUID")) field_6021 = nbt.method_25926("UUID");
        method_5749(nbt);
    }
}
