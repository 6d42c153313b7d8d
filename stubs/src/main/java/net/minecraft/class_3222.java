// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.*;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    public class_3244 field_13987;
    private class_5321<class_1937> spawnPointDimension;
    private class_2338 spawnPointPosition;
    private float spawnAngle;
    private boolean spawnForced;
    private boolean spectator;
    public final List<class_2561> chatMessages = new ArrayList<>();
    public final List<class_2561> systemMessages = new ArrayList<>();
    public final List<class_2561> actionBarMessages = new ArrayList<>();

    public class_3222(MinecraftServer server, class_3218 world, UUID uuid, String name) {
        super(world, uuid, name);
        this.server = server;
    }

    @Override public MinecraftServer method_5682() { return server; }

    public class_3218 method_51469() { return (class_3218) method_37908(); }

    public class_2561 method_14206() { return null; }

    @Override public void method_7353(class_2561 message, boolean overlay) { method_43502(message, overlay); }

    public void method_43502(class_2561 message, boolean overlay) {
        (overlay ? actionBarMessages : systemMessages).add(message);
    }

    @Override public boolean method_7325() { return spectator; }

    public void setSpectator(boolean spectator) { this.spectator = spectator; }

    public class_2338 method_26280() { return spawnPointPosition; }

    public class_5321<class_1937> method_26281() { return spawnPointDimension; }

    public boolean method_26282() { return spawnForced; }

    public float method_30631() { return spawnAngle; }

    public void method_26284(class_5321<class_1937> dimension, class_2338 pos, float angle, boolean forced, boolean sendMessage) {
        // With no position this sets the dimension to null and keeps the given angle and forced
        // flag, where Minecraft resets them to the overworld, angle 0 and not forced; sendMessage
        // is ignored, though Minecraft then sends a spawn-set message.
        this.spawnPointDimension = pos == null ? null : dimension;
        this.spawnPointPosition = pos;
        this.spawnAngle = angle;
        this.spawnForced = forced;
    }

    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        if (world != method_37908()) {
            method_51469().removePlayer(this);
            field_6002 = world;
            world.method_18771(this);
        }
        method_5641(x, y, z, yaw, pitch);
    }
}
