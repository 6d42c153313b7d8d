/*
 * Tests the origin selection screens. Setup empties the layer stack, writes a datapack with two
 * origins and two layers, loads it and joins a player. Tests then open ChooseOriginScreen for a
 * layer and check its back button, the confirmation shown on closing, and the background textures
 * drawn in the last frame.
 */
package luna.lunali;

import static org.junit.jupiter.api.Assertions.*;

import io.github.apace100.origins.origin.*;
import io.github.apace100.origins.registry.ModComponents;
import io.github.apace100.origins.screen.ChooseOriginScreen;

import java.nio.file.*;
import java.util.List;

import luna.lunali.network.ClientNetwork;

import net.minecraft.*;

import org.junit.jupiter.api.*;

import standin.Launcher;

class OriginScreensTest {
    private class_310 client;
    private class_3222 player;

    @BeforeEach
    void start() throws Exception {
        Launcher.start();
        while (OriginLayerManager.peek() != null) OriginLayerManager.pop(OriginLayerManager.peek());
        Path pack = Files.createTempDirectory("pack");
        TestHost.write(pack, "origins/painted", "{\"background\":\"minecraft:textures/block/dirt.png\",\"block_background\":\"lunali:textures/gui/back_button.png\"}");
        // plain has a background without a namespace and no block_background, which changes what
        // originBackgroundsReachTheScreen sees drawn.
        TestHost.write(pack, "origins/plain", "{\"background\":\"nocolon\"}");
        TestHost.write(pack, "origin_layers/first", "{\"origins\":[\"test:painted\"]}");
        TestHost.write(pack, "origin_layers/second", "{\"origins\":[\"test:plain\"]}");
        Launcher.loadDatapack(pack);
        player = Launcher.join("chooser");
        client = class_310.method_1551();
    }

    private ChooseOriginScreen open(String layer) {
        ChooseOriginScreen screen = new ChooseOriginScreen(OriginLayers.getLayer(new class_2960("test", layer)), 0);
        client.method_1507(screen);
        return screen;
    }

    private static class_4185 button(class_437 screen, int index) {
        // Assumes the requested child is a button; index 0 is the back button on origin screens.
        return (class_4185) screen.children().get(index);
    }

    @Test
    void backButtonClearsTheLayerAndReturnsToThePreviousScreen() {
        ChooseOriginScreen first = open("first");
        ChooseOriginScreen second = open("second");
        class_4185 back = button(second, 0);
        // The back button is a 20 by 20 button at (50, 215), and its back_button texture is the
        // last one drawn in the frame.
        assertEquals(List.of(50, 215, 20, 20), List.of(back.getX(), back.getY(), back.getWidth(), back.getHeight()));
        Launcher.tick(1);
        List<class_2960> drawn = client.field_1773.lastFrame.textures;
        assertEquals(new class_2960("lunali:textures/gui/back_button.png"), drawn.get(drawn.size() - 1));

        // Pressing back sets the second layer's origin to origins:empty on both the server and
        // client player, and shows the first screen again.
        back.onPress();
        Launcher.tick(1);
        assertSame(first, client.field_1755);
        class_2960 empty = new class_2960("origins:empty");
        assertEquals(empty, ModComponents.ORIGIN.get(player).getOrigin(OriginLayers.getLayer(new class_2960("test:second"))).getIdentifier());
        assertEquals(empty, ModComponents.ORIGIN.get(client.field_1724).getOrigin(OriginLayers.getLayer(new class_2960("test:second"))).getIdentifier());

        // A clear request for an unknown layer changes nothing, so the first layer keeps
        // test:painted.
        ClientNetwork.sendClearOrigin(new class_2960("test:unknown"));
        Launcher.tick(1);
        assertEquals(new class_2960("test:painted"), ModComponents.ORIGIN.get(player).getOrigin(OriginLayers.getLayer(new class_2960("test:first"))).getIdentifier());

        // With no client player, pressing back does nothing and the first screen stays open.
        client.field_1724 = null;
        button(first, 0).onPress();
        Launcher.tick(1);
        assertSame(first, client.field_1755);
    }

    @Test
    void closingTheLastOriginScreenAsksForConfirmation() {
        ChooseOriginScreen screen = open("first");
        // Closing the only origin screen opens a ConfirmationScreen that draws its title, Confirm
        // and Cancel, with its first button at x 70.
        client.method_1507(null);
        ConfirmationScreen confirm = assertInstanceOf(ConfirmationScreen.class, client.field_1755);
        class_332 context = new class_332();
        confirm.method_25394(context, 0, 0, 0);
        assertEquals(List.of("Keep your origin choices?", "Confirm", "Cancel"), context.texts);
        assertEquals(70, button(confirm, 0).getX());

        // The second button restores the origin screen and the first closes everything. A newly
        // opened origin screen asks again on close.
        button(confirm, 1).onPress();
        assertSame(screen, client.field_1755);
        client.method_1507(null);
        button(client.field_1755, 0).onPress();
        assertNull(client.field_1755);
        open("first");
        client.method_1507(null);
        assertInstanceOf(ConfirmationScreen.class, client.field_1755);

        open("second");
        // Switching to a non-origin screen replaces it directly, with no confirmation.
        class_437 other = new class_437(class_2561.method_43470("other")) { };
        client.method_1507(other);
        assertSame(other, client.field_1755);
    }

    @Test
    void originBackgroundsReachTheScreen() {
        // painted draws its block_background and then its background. For plain, the first two
        // textures are dirt and choose_origin, and plain is the screen's current origin.
        open("first");
        Launcher.tick(1);
        assertEquals(List.of(new class_2960("lunali:textures/gui/back_button.png"), new class_2960("minecraft:textures/block/dirt.png")),
                client.field_1773.lastFrame.textures.subList(0, 2));
        open("second");
        Launcher.tick(1);
        assertEquals(List.of(new class_2960("minecraft:textures/block/dirt.png"), new class_2960("lunali:textures/gui/choose_origin.png")),
                client.field_1773.lastFrame.textures.subList(0, 2));
        assertEquals(OriginRegistry.get(new class_2960("test:plain")), ((ChooseOriginScreen) client.field_1755).getCurrentOrigin());
    }
}
