// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.*;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 implements Executor {
    private static class_310 field_1700;
    public class_746 field_1724;
    public class_638 field_1687;
    public class_1297 field_1719;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_757 field_1773;
    private final class_1041 field_1704 = new class_1041();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public class_310() {
        field_1700 = this;
        field_1773 = new class_757(this);
    }

    public static class_310 method_1551() { return field_1700; }

    public class_1041 method_22683() { return field_1704; }

    public class_1297 method_1560() { return field_1719; }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, field_1704.method_4486(), field_1704.method_4502());
    }

    @Override public void execute(Runnable task) { tasks.add(task); }

    /**
     * Only drains queued tasks and fires the start-tick event; Minecraft's tick also updates the
     * screen, world and input.
     */
    public void method_1574() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
    }
}
