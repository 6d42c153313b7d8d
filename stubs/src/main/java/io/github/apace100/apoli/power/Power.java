// Stand-in for Apoli's Power.
package io.github.apace100.apoli.power;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.*;

public class Power {
    protected class_1309 entity;
    protected PowerType<?> type;
    private final List<Predicate<class_1297>> conditions = new ArrayList<>();
    private boolean shouldTick;
    private boolean shouldTickWhenInactive;

    public Power(PowerType<?> type, class_1309 entity) {
        this.type = type;
        this.entity = entity;
    }

    public void addCondition(Predicate<class_1297> condition) { conditions.add(condition); }

    protected void setTicking(boolean evenWhenInactive) {
        this.shouldTick = true;
        this.shouldTickWhenInactive = evenWhenInactive;
    }

    public boolean shouldTick() { return shouldTick; }

    public boolean shouldTickWhenInactive() { return shouldTickWhenInactive; }

    public void tick() { }

    public boolean isActive() { return conditions.stream().allMatch(c -> c.test(entity)); }

    public PowerType<?> getType() { return type; }
}
