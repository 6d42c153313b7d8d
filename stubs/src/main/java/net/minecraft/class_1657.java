// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.*;

public abstract class class_1657 extends class_1309 {
    public static final class_1299<class_1657> PLAYER_TYPE = class_1299.class_1300.<class_1657>method_5903((type, world) -> null, class_1311.field_17715)
            .method_17687(0.6f, 1.8f).method_5905("player");
    private final String name;

    protected class_1657(class_1937 world, UUID uuid, String name) {
        super(PLAYER_TYPE, world);
        this.field_6021 = uuid;
        this.name = name;
    }

    @Override public String method_5820() { return name; }

    public void method_7353(class_2561 message, boolean overlay) { }

    public void method_7358(boolean skipSleepTimer, boolean updateSleepingPlayers) { method_18400(); }

    /**
     * Only checks that this block and the one above are air; Minecraft requires a bed or respawn
     * anchor.
     */
    public static Optional<class_243> method_26091(class_3218 world, class_2338 pos, float angle, boolean forced, boolean alive) {
        if (world.method_8320(pos).method_26204() != class_2248.AIR || world.method_8320(pos.method_10084()).method_26204() != class_2248.AIR) {
            return Optional.empty();
        }
        return Optional.of(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.1, pos.method_10260() + 0.5));
    }

    @Override public Iterable<class_1799> method_5661() { return class_2371.method_10211(); }

    @Override public class_1799 method_6118(class_1304 slot) { return class_1799.field_8037; }

    /**
     * Drops the stack; Minecraft stores it in the inventory.
     */
    @Override public void method_5673(class_1304 slot, class_1799 stack) { }

    @Override public class_1306 method_6068() { return class_1306.field_6183; }

    @Override public class_2596<class_2602> method_18002() { return new class_2604(this); }

    @Override protected void method_5749(class_2487 nbt) { }

    @Override protected void method_5652(class_2487 nbt) { }
}
