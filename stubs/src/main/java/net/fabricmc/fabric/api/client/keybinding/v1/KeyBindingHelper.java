// Stand-in for Fabric API's KeyBindingHelper.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.*;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private static final List<class_304> REGISTERED = new ArrayList<>();

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        // Fabric throws on a repeated binding; this stub accepts duplicates.
        REGISTERED.add(keyBinding);
        return keyBinding;
    }

    public static List<class_304> registered() { return REGISTERED; }
}
