// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.*;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(null, new class_2960("overworld"));
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(null, new class_2960("the_nether"));
    public final boolean field_9236;
    private final class_5321<class_1937> key;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_1959> biomes = new HashMap<>();
    private class_1959 defaultBiome = new class_1959(class_1959.class_1963.RAIN);
    long time;
    long timeOfDay;
    boolean raining;
    boolean thundering;
    class_2338 spawnPos = new class_2338(0, 64, 0);

    protected class_1937(class_5321<class_1937> key, boolean isClient) {
        this.key = key;
        this.field_9236 = isClient;
    }

    public abstract MinecraftServer method_8503();

    public abstract boolean method_8649(class_1297 entity);

    public abstract List<? extends class_1657> method_18456();

    public class_5321<class_1937> method_27983() { return key; }

    public long method_8510() { return time; }

    public long method_8532() { return timeOfDay; }

    public boolean method_8419() { return raining; }

    public boolean method_8546() { return raining && thundering; }

    public class_2338 method_43126() { return spawnPos; }

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2248.AIR.method_9564()); }

    /**
     * Always returns true; Minecraft returns false when the position is out of bounds or nothing
     * changed.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        if (state.method_26204() == class_2248.AIR) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    /**
     * True when no stored block sits higher in the same column; Minecraft uses light and height
     * data.
     */
    public boolean method_8311(class_2338 pos) {
        return blocks.keySet().stream().noneMatch(p -> p.method_10263() == pos.method_10263()
                && p.method_10260() == pos.method_10260() && p.method_10264() > pos.method_10264());
    }

    public class_6880<class_1959> method_23753(class_2338 pos) {
        return class_6880.method_40223(biomes.getOrDefault(pos, defaultBiome));
    }

    public void setBiome(class_2338 pos, class_1959 biome) {
        if (pos == null) defaultBiome = biome;
        else biomes.put(pos, biome);
    }
}
