// Stand-in for Apoli's PowerHolderComponent.
package io.github.apace100.apoli.component;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;

import io.github.apace100.apoli.power.*;

import java.util.*;

import net.minecraft.*;

public class PowerHolderComponent {
    public static final ComponentKey<PowerHolderComponent> KEY =
            new ComponentKey<>(provider -> provider instanceof class_1309, provider -> new PowerHolderComponent((class_1309) provider));

    private final class_1309 owner;
    private final Map<PowerType<?>, Power> powers = new LinkedHashMap<>();
    private final Map<PowerType<?>, Set<class_2960>> sources = new LinkedHashMap<>();

    public PowerHolderComponent(class_1309 owner) {
        this.owner = owner;
    }

    public static <T extends Power> List<T> getPowers(class_1297 entity, Class<T> powerClass) {
        return KEY.maybeGet(entity).map(c -> c.getPowers(powerClass)).orElse(List.of());
    }

    public static <T extends Power> boolean hasPower(class_1297 entity, Class<T> powerClass) {
        return !getPowers(entity, powerClass).isEmpty();
    }

    public <T extends Power> List<T> getPowers(Class<T> powerClass) { return getPowers(powerClass, false); }

    public <T extends Power> List<T> getPowers(Class<T> powerClass, boolean includeInactive) {
        List<T> list = new ArrayList<>();
        for (Power power : powers.values()) {
            if (powerClass.isInstance(power) && (includeInactive || power.isActive())) list.add(powerClass.cast(power));
        }
        return list;
    }

    public List<Power> getPowers() { return new ArrayList<>(powers.values()); }

    public boolean hasPower(PowerType<?> type) { return powers.containsKey(type); }

    public void addPower(PowerType<?> type, class_2960 source) {
        sources.computeIfAbsent(type, t -> new HashSet<>()).add(source);
        // Creates the power without the onGained and onAdded hooks that Apoli's addPower runs;
        // removePower likewise skips Apoli's onRemoved and onLost hooks.
        powers.computeIfAbsent(type, t -> t.create(owner));
    }

    public void removePower(PowerType<?> type, class_2960 source) {
        Set<class_2960> from = sources.get(type);
        if (from == null || !from.remove(source) || !from.isEmpty()) return;
        sources.remove(type);
        powers.remove(type);
    }

    public void serverTick() {
        for (Power power : getPowers()) {
            if (power.shouldTick() && (power.shouldTickWhenInactive() || power.isActive())) power.tick();
        }
    }
}
