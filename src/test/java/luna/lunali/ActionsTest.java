/*
 * Tests lunali entity actions end to end. Each test starts a fresh server through Launcher and
 * joins a player through TestHost. It runs an action by parsing its JSON with Apoli's
 * ENTITY_ACTION type and applying it to the player. It then checks player and world state,
 * sometimes after advancing ticks.
 */
package luna.lunali;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;

import io.github.apace100.apoli.data.ApoliDataTypes;
import io.github.apace100.apoli.power.factory.action.ActionFactory;
import io.github.apace100.apoli.registry.ApoliRegistries;
import io.github.apace100.calio.data.SerializableData;

import java.util.List;

import luna.lunali.origin.entity_action.SleepAction;

import net.minecraft.*;

import org.junit.jupiter.api.*;

import standin.Launcher;

class ActionsTest {
    private class_3218 overworld;

    @BeforeEach
    void start() throws Exception {
        overworld = Launcher.start().method_30002();
    }

    /**
     * Exceptions thrown by the action escape run unchanged, which the offset test relies on with
     * assertThrows.
     */
    private static void run(String action, class_1297 entity) {
        ApoliDataTypes.ENTITY_ACTION.read(JsonParser.parseString(action)).accept(entity);
    }

    @Test
    void sleepAtNightSleepsInPlaceSetsSpawnAndSkipsToMorningWhenAllSlept() throws Exception {
        class_3222 player = TestHost.join("sleeper");
        player.method_30634(5.5, 70, 5.5);
        // Starts at time 13000, and the weather call is later checked as cleared through
        // method_8419 once the night is skipped.
        overworld.method_29199(13000);
        overworld.method_27910(0, 6000, true, true);
        run("{\"type\":\"lunali:sleep\"}", player);
        assertTrue(player.method_6113());
        assertEquals(new class_2338(5, 70, 5), player.method_26280());
        assertSame(class_1937.field_25179, player.method_26281());
        // After 90 ticks the player still sleeps and time has only advanced by those ticks (13000
        // + 90 = 13090). The skip falls within the next 10 ticks and lands in 24000 to 24009.
        Launcher.tick(90);
        assertTrue(player.method_6113());
        assertEquals(13090, overworld.method_8532());
        Launcher.tick(10);
        assertFalse(player.method_6113());
        assertTrue(overworld.method_8532() >= 24000 && overworld.method_8532() < 24010);
        assertFalse(overworld.method_8419());
    }

    @Test
    void sleepDuringDaySkipsToNightfall() throws Exception {
        class_3222 player = TestHost.join("napper");
        overworld.method_29199(1000);
        // At time 1000 with sleep_during_day true, 100 ticks later time sits in 12500 to 12509.
        run("{\"type\":\"lunali:sleep\",\"sleep_during_day\":true}", player);
        Launcher.tick(100);
        assertTrue(overworld.method_8532() >= 12500 && overworld.method_8532() < 12510);
    }

    @Test
    void sleepWhenItMayNotShowsTheFailMessageOnly() throws Exception {
        class_3222 player = TestHost.join("awake");
        overworld.method_29199(1000);
        // Both calls fail at time 1000, but the empty fail_message suppresses the second message,
        // so exactly one default action-bar line is recorded and no spawn is set.
        run("{\"type\":\"lunali:sleep\"}", player);
        run("{\"type\":\"lunali:sleep\",\"fail_message\":\"\"}", player);
        assertEquals(List.of("You can't sleep right now."), player.actionBarMessages.stream().map(class_2561::getString).toList());
        assertFalse(player.method_6113());
        assertNull(player.method_26280());

        overworld.method_29199(13000);
        // Time is valid again, so spectator mode alone blocks sleep and adds the second message.
        player.setSpectator(true);
        run("{\"type\":\"lunali:sleep\"}", player);
        assertEquals(2, player.actionBarMessages.size());
        assertFalse(player.method_6113());
    }

    @Test
    void overworldScheduleIsDroppedWhenNoPlayerIsInIt() {
        // isDayAllowed is true right after start and false after one tick with no player in the
        // overworld.
        assertTrue(SleepAction.isDayAllowed(overworld));
        Launcher.tick(1);
        assertFalse(SleepAction.isDayAllowed(overworld));
    }

    @Test
    void returnToSpawnpointUsesTheSpawnPointThenTheWorldSpawnOrFails() throws Exception {
        class_3222 player = TestHost.join("traveller");
        class_3218 nether = Launcher.server().method_3847(class_1937.field_25180);
        // The spawn is set in the other dimension, so the action moves the player out of the
        // overworld's player list. It lands at the block centre x 8.5 and 0.1 above block y 40.
        player.method_26284(class_1937.field_25180, new class_2338(8, 40, -3), 0, false, false);
        run("{\"type\":\"lunali:return_to_spawnpoint\"}", player);
        assertSame(nether, player.method_37908());
        assertTrue(nether.method_18456().contains(player) && !overworld.method_18456().contains(player));
        assertEquals(8.5, player.method_23317());
        assertEquals(40.1, player.method_23318(), 1e-9);

        // With the player's spawn cleared, the action falls back to the spawn set at (-7, 80, 2),
        // giving x -6.5 and y 80.1.
        player.method_26284(class_1937.field_25179, null, 0, false, false);
        nether.method_8554(new class_2338(-7, 80, 2), 0);
        run("{\"type\":\"lunali:return_to_spawnpoint\"}", player);
        assertEquals(-6.5, player.method_23317());
        assertEquals(80.1, player.method_23318(), 1e-9);

        // A spawn on a plain block is refused, and the action falls back again to x -6.5.
        class_2338 bed = new class_2338(20, 64, 20);
        player.method_26284(class_1937.field_25180, bed, 0, false, false);
        nether.method_8501(bed, new class_2248().method_9564());
        player.method_30634(0, 0, 0);
        run("{\"type\":\"lunali:return_to_spawnpoint\"}", player);
        assertEquals(-6.5, player.method_23317());

        player.method_30634(100, 100, 100);
        // With world_spawn false and no valid spawn, the player stays at x 100 and only receives
        // the spawn.not_valid system message.
        run("{\"type\":\"lunali:return_to_spawnpoint\",\"world_spawn\":false}", player);
        assertEquals(100, player.method_23317());
        assertEquals(List.of(class_2561.method_43471("block.minecraft.spawn.not_valid")), player.systemMessages);
    }

    @Test
    void offsetRunsTheNestedActionAtTheOffsetAndMovesBackEvenWhenItThrows() throws Exception {
        class_3222 player = TestHost.join("mover");
        player.method_30634(1.5, 64, 1.5);
        overworld.method_29199(13000);
        // Sleep inside offset sets the spawn at the shifted block: (1.5 + 10, 64 + 2, 1.5) floors
        // to (11, 66, 1). The player then ends back at 1.5, 64.
        run("{\"type\":\"lunali:offset\",\"x\":10,\"y\":2,\"offset_action\":{\"type\":\"lunali:sleep\"}}", player);
        assertEquals(new class_2338(11, 66, 1), player.method_26280());
        assertEquals(1.5, player.method_23317());
        assertEquals(64, player.method_23318());

        // Registers an action that always throws, to show offset still restores z to 1.5 when its
        // nested action fails.
        class_2378.method_10230(ApoliRegistries.ENTITY_ACTION, new class_2960("test:throw"), new ActionFactory<class_1297>(new class_2960("test:throw"),
                new SerializableData(), (data, entity) -> { throw new IllegalStateException("thrown"); }));
        assertThrows(IllegalStateException.class, () -> run("{\"type\":\"lunali:offset\",\"z\":5,\"offset_action\":{\"type\":\"test:throw\"}}", player));
        assertEquals(1.5, player.method_23321());
    }
}
