/*
 * Tests client-side powers acting on key bindings and the post-processor of the client Launcher
 * starts. Each test joins a player with power JSON and sets simulated key or mouse state on the
 * window. It advances ticks, then reads whether bindings count as pressed and whether the
 * post-processor remains.
 */
package luna.lunali;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;

import org.junit.jupiter.api.*;
import org.lwjgl.glfw.GLFW;

import standin.Launcher;

class ClientPowersTest {
    private class_310 client;
    private class_1041 window;

    @BeforeEach
    void start() throws Exception {
        Launcher.start();
        client = class_310.method_1551();
        window = client.method_22683();
    }

    @Test
    void removedKeyIsNeverPressed() throws Exception {
        TestHost.join("grounded", "{\"type\":\"lunali:modify_key_press\",\"key\":\"key.jump\",\"remove\":true}");
        window.setKey(class_3675.field_31947, true);
        Launcher.tick(1);
        // Neither method_1434 nor method_1436 reports the jump binding although its key is held.
        assertFalse(client.field_1690.field_1903.method_1434());
        assertFalse(client.field_1690.field_1903.method_1436());
    }

    @Test
    void replacementKeyPressesTheTargetAndUsesItsPowersOnce() throws Exception {
        // The active_self power's action is a return_to_spawnpoint that fails with text "used", so
        // each system message counts one use of the attack power.
        class_3222 player = TestHost.join("swapper", "{\"type\":\"lunali:modify_key_press\",\"key\":\"key.attack\",\"replace\":\"key.lunali.nullary\"}",
                "{\"type\":\"apoli:active_self\",\"cooldown\":0,\"key\":{\"key\":\"attack\"},\"entity_action\":"
                        + "{\"type\":\"lunali:return_to_spawnpoint\",\"world_spawn\":false,\"fail_message\":\"used\"}}");
        class_304 attack = client.field_1690.field_1886;
        window.setKey(GLFW.GLFW_KEY_0, true);
        Launcher.tick(2);
        assertTrue(attack.method_1434());
        // Two ticks of holding key 0 yield one message, so the power fires once per press. The
        // count reaches 2 only after a release and a fresh press.
        assertEquals(1, player.systemMessages.size());
        window.setKey(GLFW.GLFW_KEY_0, false);
        Launcher.tick(1);
        assertFalse(attack.method_1434());
        // The attack binding's own mouse button still presses it alongside the replacement key.
        window.setMouseButton(0, true);
        Launcher.tick(1);
        assertTrue(attack.method_1434());
        window.setMouseButton(0, false);
        window.setKey(GLFW.GLFW_KEY_0, true);
        Launcher.tick(1);
        assertEquals(2, player.systemMessages.size());
    }

    @Test
    void unknownAndUnboundKeysCountAsNotPressed() throws Exception {
        // A replacement naming an unknown key and an entry with neither replace nor remove leave
        // both bindings working normally.
        TestHost.join("confused", "{\"type\":\"lunali:modify_key_press\",\"key\":\"key.attack\",\"replace\":\"key.nothing\"}",
                "{\"type\":\"lunali:modify_key_press\",\"key\":\"key.jump\"}");
        class_304 jump = client.field_1690.field_1903;
        window.setMouseButton(0, true);
        window.setKey(class_3675.field_31947, true);
        Launcher.tick(1);
        assertTrue(client.field_1690.field_1886.method_1434());
        assertTrue(jump.method_1434());
        // After rebinding jump to class_3675.field_16237 it reads not pressed even though the old
        // key is still held.
        jump.method_1422(class_3675.field_16237);
        Launcher.tick(1);
        assertFalse(jump.method_1434());
    }

    @Test
    void preventShadersClosesAndDropsThePostProcessorEachFrame() throws Exception {
        // The post-processor loaded before any holder joins survives a tick with an ordinary
        // player. Once a prevent_shaders holder exists, it is closed, cleared and reported
        // disabled after one tick.
        client.field_1773.method_3168(new class_2960("shaders/post/blur.json"));
        TestHost.join("plain");
        Launcher.tick(1);
        assertNotNull(client.field_1773.method_3183());
        TestHost.join("purist", "{\"type\":\"lunali:prevent_shaders\"}");
        class_279 processor = client.field_1773.method_3183();
        Launcher.tick(1);
        assertTrue(processor.isClosed());
        assertNull(client.field_1773.method_3183());
        assertFalse(client.field_1773.isPostProcessorEnabled());
    }
}
