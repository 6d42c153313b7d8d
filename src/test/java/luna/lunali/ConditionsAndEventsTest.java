/*
 * Tests entity conditions and event-driven powers in the overworld. Condition tests wrap a
 * condition in a prevent_shaders power and read whether the player counts as holding it. Event
 * tests attach powers whose action is a return_to_spawnpoint with world_spawn false, which fails
 * here and prints a chosen text. Counting system messages therefore counts how often an action
 * ran.
 */
package luna.lunali;

import static org.junit.jupiter.api.Assertions.*;

import io.github.apace100.apoli.component.PowerHolderComponent;

import luna.lunali.origin.powers.PreventShadersPower;

import net.minecraft.*;

import org.junit.jupiter.api.*;

import standin.Launcher;

class ConditionsAndEventsTest {
    /**
     * %s becomes the fail message, which is the only visible trace of the action running.
     */
    private static final String MESSAGE_ACTION = "{\"type\":\"lunali:return_to_spawnpoint\",\"world_spawn\":false,\"fail_message\":\"%s\"}";
    private class_3218 world;

    @BeforeEach
    void start() throws Exception {
        world = Launcher.start().method_30002();
    }

    private static String conditioned(String condition) {
        return "{\"type\":\"lunali:prevent_shaders\",\"condition\":{\"type\":\"" + condition + "\"}}";
    }

    /**
     * Used as the condition probe: the tests expect it to turn false whenever the wrapped
     * condition fails.
     */
    private static boolean active(class_3222 player) {
        return PowerHolderComponent.hasPower(player, PreventShadersPower.class);
    }

    @Test
    void isSnowHoldsOnlyWhileItSnowsUnderOpenSky() throws Exception {
        class_3222 player = TestHost.join("snowy", conditioned("origins:is_snow"));
        class_2338 pos = player.method_24515();
        // Each following step changes one input of is_snow: the biome at the feet, the weather, or
        // open sky above.
        world.setBiome(pos, new class_1959(class_1959.class_1963.field_9383));
        assertFalse(active(player));
        world.method_27910(0, 6000, true, false);
        assertTrue(active(player));
        // A block two above the feet covers the player, so snowfall no longer counts.
        world.method_8501(pos.method_10084().method_10084(), new class_2248().method_9564());
        assertFalse(active(player));
        world.method_8501(pos.method_10084().method_10084(), class_2248.AIR.method_9564());
        // The same weather over a rain biome does not count as snow.
        world.setBiome(pos, new class_1959(class_1959.class_1963.RAIN));
        assertFalse(active(player));
    }

    @Test
    void isThunderingHoldsOnlyWhileItThundersUnderOpenSky() throws Exception {
        class_3222 player = TestHost.join("stormy", conditioned("lunali:is_thundering"));
        // The first weather call alone is not enough; only the call with the last flag true makes
        // the condition hold.
        world.method_27910(0, 6000, true, false);
        assertFalse(active(player));
        world.method_27910(0, 6000, true, true);
        assertTrue(active(player));
        world.method_8501(player.method_24515().method_10084().method_10084(), new class_2248().method_9564());
        assertFalse(active(player));
    }

    @Test
    void actionOnDeathRunsOncePerDeath() throws Exception {
        class_3222 player = TestHost.join("mortal", "{\"type\":\"apoli:action_on_death\",\"entity_action\":" + MESSAGE_ACTION.formatted("died") + "}");
        // A 5-point hit leaves the player alive and silent. Two 50-point hits kill once, the
        // second landing on a dead player, so exactly one "died" message appears.
        player.method_5643(new class_1282(null), 5);
        assertTrue(player.systemMessages.isEmpty());
        player.method_5643(new class_1282(null), 50);
        player.method_5643(new class_1282(null), 50);
        Launcher.tick(1);
        assertEquals(1, player.systemMessages.size());
        assertEquals("died", player.systemMessages.get(0).getString());
    }

    @Test
    void gameEventListenerHearsItsEventWithinRangeInItsWorld() throws Exception {
        // Two listeners: lunali's only for step within 8 blocks, and an origins one with neither
        // event nor range. A nearby step therefore prints "heard" then "any".
        class_3222 player = TestHost.join("listener", "{\"type\":\"lunali:game_event_listener\",\"event\":\"minecraft:step\",\"range\":8,\"entity_action\":"
                + MESSAGE_ACTION.formatted("heard") + "}", "{\"type\":\"origins:game_event_listener\",\"entity_action\":" + MESSAGE_ACTION.formatted("any") + "}");
        class_243 near = new class_243(player.method_23317() + 6, player.method_23318(), player.method_23321());
        world.method_32888(new class_5712("step"), near, class_5712.class_7397.method_43285(null));
        assertEquals("heard", player.systemMessages.get(0).getString());
        assertEquals("any", player.systemMessages.get(1).getString());
        // A splash at 6 blocks and a step at 9 blocks (81 > 64) reach only the unfiltered
        // listener, taking the count from 2 to 4.
        world.method_32888(new class_5712("splash"), near, class_5712.class_7397.method_43285(null));
        world.method_32888(new class_5712("step"), new class_243(player.method_23317() + 9, player.method_23318(), player.method_23321()), null);
        assertEquals(4, player.systemMessages.size());
        // A step at the same coordinates in the other world reaches neither listener.
        Launcher.server().method_3847(class_1937.field_25180).method_32888(new class_5712("step"), near, null);
        assertEquals(4, player.systemMessages.size());
    }
}
