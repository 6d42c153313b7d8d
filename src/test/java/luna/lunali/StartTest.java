/*
 * Boots the mod through the launcher and checks that entrypoints ran once and that its power
 * factories, actions, conditions, lagged hitbox entity type and built-in resource pack were
 * registered. A second test captures standard output from an example chat run.
 */
package luna.lunali;

import static org.junit.jupiter.api.Assertions.*;

import io.github.apace100.apoli.registry.ApoliRegistries;

import java.io.*;
import java.util.*;

import luna.lunali.entity.LunaliEntitys;

import net.fabricmc.fabric.api.resource.*;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

import standin.*;

class StartTest {
    @Test
    void bootRunsEntrypointsOnceAndRegistersEverything() throws Exception {
        Launcher.start();
        // Starting twice checks that a repeat boot does not rerun entrypoints; the list must hold
        // each one once, main before client.
        Launcher.start();
        assertEquals(List.of("main:luna.lunali.Lunali", "client:luna.lunali.LunaliClient"), StandinFabricLoader.CALLED);
        for (String id : List.of("lunali:glowing", "lunali:obfuscate", "lunali:lag_hitbox", "lunali:modify_key_press", "lunali:prevent_shaders")) {
            assertTrue(ApoliRegistries.POWER_FACTORY.method_10250(new class_2960(id)), id);
        }
        // These three ids must be registered under every namespace in the list, not only the mod's
        // own.
        for (String ns : List.of("lunali", "origins", "apoli")) {
            assertTrue(ApoliRegistries.POWER_FACTORY.method_10250(new class_2960(ns, "action_on_death")), ns);
            assertTrue(ApoliRegistries.POWER_FACTORY.method_10250(new class_2960(ns, "game_event_listener")), ns);
            assertTrue(ApoliRegistries.ENTITY_CONDITION.method_10250(new class_2960(ns, "is_snow")), ns);
        }
        for (String id : List.of("lunali:offset", "lunali:sleep", "lunali:return_to_spawnpoint")) {
            assertTrue(ApoliRegistries.ENTITY_ACTION.method_10250(new class_2960(id)), id);
        }
        assertTrue(ApoliRegistries.ENTITY_CONDITION.method_10250(new class_2960("lunali:is_thundering")));
        assertEquals(LunaliEntitys.LAG_HITBOX_ENTITY, class_7923.field_41177.method_10223(new class_2960("lunali:lagged_hitbox")));
        assertTrue(class_5132.REGISTERED.containsKey(LunaliEntitys.LAG_HITBOX_ENTITY));
        assertEquals(ResourcePackActivationType.ALWAYS_ENABLED, ResourceManagerHelper.BUILTIN_PACKS.get(new class_2960("lunali:lunali_resources")));
    }

    @Test
    void launcherRunsTheExampleChat() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Launcher.main(new String[] {"example", "hi 42"});
        } finally {
            // Restored in finally so an exception from main cannot leave later output going into
            // the buffer.
            System.setOut(out);
        }
        String[] lines = printed.toString().split("\\R");
        assertEquals("Luna joined the game", lines[0]);
        // The name and the words must show no letters or digits yet keep their lengths: four
        // characters for Luna, two each for hi and 42, with the space between them kept.
        assertTrue(lines[1].matches("\\[Luna system] <[^A-Za-z0-9]{4}> [^A-Za-z0-9]{2} [^A-Za-z0-9]{2}"), lines[1]);
    }
}
