// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.util.*;
import java.util.concurrent.*;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.minecraft.*;

public class MinecraftServer implements Executor {
    private final class_3324 playerManager = new class_3324(this);
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public void start() {
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
        for (class_5321<class_1937> key : new class_5321[] {class_1937.field_25179, class_1937.field_25180}) {
            class_3218 world = new class_3218(this, key);
            worlds.put(key, world);
            ServerWorldEvents.LOAD.invoker().onWorldLoad(this, world);
        }
    }

    public class_3324 method_3760() { return playerManager; }

    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }

    public class_3218 method_30002() { return worlds.get(class_1937.field_25179); }

    /**
     * Always queues until the next tick, even from the server thread, where Minecraft runs the
     * task at once.
     */
    @Override public void execute(Runnable task) { tasks.add(task); }

    public void method_3748(BooleanSupplier shouldKeepTicking) {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        for (class_3218 world : worlds.values()) world.method_18765(shouldKeepTicking);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
