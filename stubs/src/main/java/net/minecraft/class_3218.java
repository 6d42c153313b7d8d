// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.*;
import java.util.function.BooleanSupplier;

import io.github.apace100.apoli.component.PowerHolderComponent;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();
    private final List<class_1297> entities = new ArrayList<>();

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(key, false);
        this.server = server;
    }

    @Override public MinecraftServer method_8503() { return server; }

    @Override public List<class_3222> method_18456() { return players; }

    @Override public boolean method_8649(class_1297 entity) {
        entity.field_6002 = this;
        entities.add(entity);
        return true;
    }

    public void method_18213(class_3222 player) { method_18771(player); }

    public void method_18771(class_3222 player) {
        players.add(player);
        entities.add(player);
    }

    public void removePlayer(class_3222 player) {
        players.remove(player);
        entities.remove(player);
    }

    public Iterable<class_1297> method_27909() { return new ArrayList<>(entities); }

    /**
     * Advances time by one and ticks entities; Minecraft also ticks weather, chunks and blocks
     * here.
     */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        time++;
        timeOfDay++;
        for (class_1297 entity : method_27909()) {
            if (entity.method_31481()) continue;
            entity.method_5773();
            PowerHolderComponent.KEY.maybeGet(entity).ifPresent(PowerHolderComponent::serverTick);
        }
        entities.removeIf(class_1297::method_31481);
        players.removeIf(class_1297::method_31481);
    }

    public void method_29199(long timeOfDay) { this.timeOfDay = timeOfDay; }

    /**
     * Ignores both durations; Minecraft stores them as weather timers.
     */
    public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) {
        this.raining = raining;
        this.thundering = thundering;
    }

    public void method_8554(class_2338 pos, float angle) { spawnPos = pos; }

    /**
     * Does nothing here; Minecraft dispatches the game event to listeners.
     */
    public void method_32888(class_5712 event, class_243 emitterPos, class_5712.class_7397 emitter) { }
}
