/*
 * Keeps per-origin texture overrides for the origin selection screen in static maps keyed by the
 * origin id string. Registering the same id again replaces the earlier texture.
 */
package luna.lunali.origin;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

public class CustomOriginScreens {
    private static final class_2960 DEFAULT_WINDOW = new class_2960("origins", "textures/gui/choose_origin.png");
    private static final class_2960 DEFAULT_BLOCK = new class_2960("minecraft", "textures/gui/options_background.png");

    private static final Map<String, class_2960> windowBackgrounds = new HashMap<>();
    private static final Map<String, class_2960> blockBackgrounds = new HashMap<>();
    private static final Map<String, Boolean> backButtonMap = new HashMap<>();

    public static void register(String originId, class_2960 texture) {
        windowBackgrounds.put(originId, texture);
    }

    public static void registerBlockBackground(String originId, class_2960 texture) {
        blockBackgrounds.put(originId, texture);
    }

    /**
     * Any id that was never passed to register, null included, yields DEFAULT_WINDOW.
     */
    public static class_2960 getBackground(String originId) {
        return windowBackgrounds.getOrDefault(originId, DEFAULT_WINDOW);
    }

    /**
     * Falls back to DEFAULT_BLOCK for ids that have no block background registered.
     */
    public static class_2960 getBlockBackground(String originId) {
        return blockBackgrounds.getOrDefault(originId, DEFAULT_BLOCK);
    }

    public static void registerBackButton(String originId, boolean showBackButton) {
        backButtonMap.put(originId, showBackButton);
    }
}
