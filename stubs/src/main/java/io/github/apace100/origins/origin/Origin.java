// Stand-in for Origins' Origin.
package io.github.apace100.origins.origin;

import com.google.gson.*;

import io.github.apace100.apoli.power.*;

import java.util.*;

import net.minecraft.class_2960;

public class Origin {
    public static final Origin EMPTY = new Origin(new class_2960("origins", "empty"), List.of());

    private final class_2960 identifier;
    private final List<PowerType<?>> powerTypes;

    public Origin(class_2960 identifier, List<PowerType<?>> powerTypes) {
        this.identifier = identifier;
        this.powerTypes = powerTypes;
    }

    /**
     * Reads only the powers list; Origins also reads icon, impact, order and other fields.
     */
    public static Origin fromJson(class_2960 id, JsonObject json) {
        List<PowerType<?>> powers = new ArrayList<>();
        if (json.has("powers")) {
            for (JsonElement power : json.getAsJsonArray("powers")) powers.add(PowerTypeRegistry.get(new class_2960(power.getAsString())));
        }
        return new Origin(id, powers);
    }

    public class_2960 getIdentifier() { return identifier; }

    public List<PowerType<?>> getPowerTypes() { return powerTypes; }
}
