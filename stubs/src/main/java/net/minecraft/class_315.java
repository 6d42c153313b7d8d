// Stand-in for Minecraft's GameOptions.
package net.minecraft;

import java.util.*;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

public class class_315 {
    public final class_304 field_1886 = new class_304("key.attack", class_3675.class_307.field_1672, 0, "key.categories.gameplay");
    public final class_304 field_1903 = new class_304("key.jump", class_3675.field_31947, "key.categories.movement");
    public class_304[] field_1839;

    public class_315() {
        // Only attack, jump and registered keys, unlike Minecraft's full list.
        List<class_304> keys = new ArrayList<>(List.of(field_1886, field_1903));
        keys.addAll(KeyBindingHelper.registered());
        field_1839 = keys.toArray(new class_304[0]);
    }
}
