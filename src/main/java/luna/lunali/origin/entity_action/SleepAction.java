/*
 * Provides the lunali:sleep entity action together with a per-world sleep schedule that a single
 * END_SERVER_TICK listener checks. The action checks the time of day against its flags, stores a
 * schedule for the server world, and, for players not matching method_7325, calls method_18403 at
 * their position and may set their spawn. On each tick the listener looks at every scheduled
 * world. Once every remaining player passes method_6113 for enough consecutive ticks inside an
 * allowed window, AdvanceTime moves the clock and the schedule is removed. isDayAllowed reports
 * the stored day flag.
 */
package luna.lunali.origin.entity_action;

import io.github.apace100.apoli.power.factory.action.ActionFactory;
import io.github.apace100.calio.data.SerializableData;
import io.github.apace100.calio.data.SerializableDataTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import luna.lunali.Lunali;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class SleepAction {

    // Map to store scheduled forceful sleep tasks
    private static final ConcurrentMap<class_3218, SleepSchedule> SCHEDULES = new ConcurrentHashMap<>();
    /**
     * Ensures that only one listener is ever added, no matter how often scheduleSleep runs; it is
     * set only after the registration.
     */
    private static boolean tickHandlerRegistered = false;

    private static class SleepSchedule {
        /**
         * Counts consecutive ticks on which all filtered players passed method_6113, and goes back
         * to 0 when one did not.
         */
        int tickCounter;
        boolean allowDay;
        boolean allowNight;
        boolean skipWeather;

        SleepSchedule(int tickCounter, boolean allowDay, boolean allowNight, boolean skipWeather) {
            this.tickCounter = tickCounter;
            this.allowDay = allowDay;
            this.allowNight = allowNight;
            this.skipWeather = skipWeather;
        }
    }

    /**
     * Schedules forceful sleep for a world.
     */
    public static void scheduleSleep(class_3218 world, boolean allowDay, boolean allowNight, boolean skipWeather) {
        SCHEDULES.put(world, new SleepSchedule(0, allowDay, allowNight, skipWeather));

        if (!tickHandlerRegistered) {
            ServerTickEvents.END_SERVER_TICK.register(server -> {
                // Removing entries during this loop is allowed because ConcurrentHashMap iterators
                // do not throw ConcurrentModificationException.
                for (Map.Entry<class_3218, SleepSchedule> entry : SCHEDULES.entrySet()) {
                    class_3218 w = entry.getKey();
                    SleepSchedule schedule = entry.getValue();

                    // Copy so that filtering does not alter the world's own player list
                    List<class_3222> playerList = new ArrayList<>(w.method_18456());
                    // Players matching method_7325 are left out of both the emptiness check and
                    // the all-asleep check.
                    playerList.removeIf(class_3222::method_7325);

                    // A world with no remaining players drops its schedule, and only another run
                    // of the action can restore it.
                    if (playerList.isEmpty()) {
                        SCHEDULES.remove(w);
                        continue;
                    }

                    // Example: a time of 37000 gives 37000 % 24000 = 13000, which is at least
                    // 12500, so the tick counts as night.
                    long dayTime = w.method_8532() % 24000;
                    boolean isNight = dayTime >= 12500;

                    // Outside the allowed window the tick is skipped without touching tickCounter,
                    // so counting resumes from the same value once the window opens.
                    if ((isNight && !schedule.allowNight) || (!isNight && !schedule.allowDay)) {
                        continue;
                    }

                    boolean allPlayersSleeping = true;
                    for (class_3222 p : playerList) {
                        if (!p.method_6113()) {
                            allPlayersSleeping = false;
                            break;
                        }
                    }

                    if (allPlayersSleeping) {
                        // The counter climbs from 0 to 95 on successive all-asleep ticks and the
                        // time is advanced on the next one, so 96 consecutive qualifying ticks are
                        // needed.
                        if (schedule.tickCounter < 95) {
                            schedule.tickCounter++;
                            continue;
                        } else {
                            AdvanceTime(w, schedule.skipWeather);
                            SCHEDULES.remove(w);
                        }
                    } else {
                        schedule.tickCounter = 0; // Reset tick count if not all players sleeping
                    }
                }
            });

            tickHandlerRegistered = true;
        }
    }


    /**
     * Jumps to the next boundary of the current 24000-tick cycle: times before 12500 move to 12500
     * of that cycle, and later times move to the start of the next cycle. Example: 30000 becomes
     * 24000 + 12500 = 36500, and 37000 becomes 24000 + 24000 = 48000.
     */
    private static void AdvanceTime(class_3218 world, boolean skipWeather) {
        long currentTime = world.method_8532() % 24000;

        if (currentTime < 12500) { // Day
            world.method_29199((world.method_8532() / 24000) * 24000 + 12500); // Set to nightfall
        } else { // Night
            world.method_29199((world.method_8532() / 24000) * 24000 + 24000); // Set to morning
        }

        // Every player in this world that passes method_6113 gets method_7358(true, true),
        // including players filtered out by the listener.
        for (class_3222 player : world.method_18456()) {
            if (player.method_6113()) {
                player.method_7358(true, true);
            }
        }

        // Optionally skip weather
        if (skipWeather) {
            // All four arguments are zero or false, and this runs only when skip_weather is true.
            world.method_27910(0, 0, false, false);
        }
    }

    /**
     * Checks if sleeping during the day is allowed for the world.
     */
    public static boolean isDayAllowed(class_3218 world) {
        // A world with no stored schedule reports false.
        SleepSchedule schedule = SCHEDULES.get(world);
        return schedule != null && schedule.allowDay;
    }


    public static ActionFactory<class_1297> createActionFactory() {
        // By default night sleep is allowed and day sleep is not, spawn setting and weather
        // skipping are on, and a fixed fail message is used.
        return new ActionFactory<>(Lunali.identifier("sleep"),
                new SerializableData()
                        .add("sleep_during_day", SerializableDataTypes.BOOLEAN, false)
                        .add("sleep_during_night", SerializableDataTypes.BOOLEAN, true)
                        .add("set_spawn_point", SerializableDataTypes.BOOLEAN, true)
                        .add("skip_weather", SerializableDataTypes.BOOLEAN, true)
                        .add("fail_message", SerializableDataTypes.STRING, "You can't sleep right now."),
                (data, entity) -> {
                    class_1937 currentWorld = entity.method_37908();
                    // Only server worlds are handled; on any other world the action does nothing.
                    if (!(currentWorld instanceof class_3218 serverWorld)) { return; }

                    boolean allowDay = data.getBoolean("sleep_during_day");
                    boolean allowNight = data.getBoolean("sleep_during_night");
                    boolean setSpawn = data.getBoolean("set_spawn_point");
                    boolean skipWeather = data.getBoolean("skip_weather");
                    String failureMessage = data.getString("fail_message");

                    long dayTime = serverWorld.method_8532() % 24000;
                    boolean isNight = dayTime >= 12500;

                    // Uses the same day/night split as the tick listener. At a disallowed time
                    // only players get the fail message, and a null or empty message is not sent.
                    if ((isNight && !allowNight) || (!isNight && !allowDay)) {
                        if (entity instanceof class_3222 player) {
                            if (failureMessage != null && !failureMessage.isEmpty()) {
                                player.method_7353(class_2561.method_43470(failureMessage), true);
                            }
                        }
                        return;
                    }

                    // The schedule is stored before the checks below, so it also exists when the
                    // entity is not a player or the method_7325 branch returns.
                    scheduleSleep(serverWorld, allowDay, allowNight, skipWeather);
                    // Force a player to sleep
                    if (entity instanceof class_3222 player) {
                        if (player.method_7325()) {
                            if (failureMessage != null && !failureMessage.isEmpty()) {
                                player.method_7353(class_2561.method_43470(failureMessage), true);
                            }
                            return;
                        }

                        class_2338 pos = player.method_24515();
                        // The player's current block position is used both for this call and,
                        // below, as the spawn point.
                        player.method_18403(pos);

                        if (setSpawn) {
                            // The spawn is set in the player's current dimension at that position,
                            // with angle 0 and both flags true.
                            player.method_26284(player.method_37908().method_27983(), pos, 0.0F, true, true);
                        }
                    }
                }
        );
    }
}
