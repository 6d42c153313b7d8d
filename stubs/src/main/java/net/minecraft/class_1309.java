// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.*;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {
    private final class_5132 attributes;
    private final Map<class_1291, class_1293> effects = new HashMap<>();
    private float health;
    private class_2338 sleepingPosition;
    public int field_6213;
    protected boolean field_6272;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.attributes = class_5132.REGISTERED.getOrDefault(type, method_26827().method_26866());
        this.health = method_6063();
    }

    public static class_5132.class_5133 method_26827() {
        return class_5132.method_26861().method_26867(class_5134.field_23716).method_26867(class_5134.field_23719);
    }

    @Override
    protected void method_5693() { }

    public abstract Iterable<class_1799> method_5661();

    public abstract class_1799 method_6118(class_1304 slot);

    public abstract void method_5673(class_1304 slot, class_1799 stack);

    public abstract class_1306 method_6068();

    public double method_26825(class_1320 attribute) { return attributes.method_26862(attribute); }

    public float method_6063() { return (float) method_26825(class_5134.field_23716); }

    public float method_6032() { return health; }

    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }

    public boolean method_29504() { return health <= 0; }

    protected boolean method_6062() { return method_29504(); }

    /**
     * Subtracts the amount straight from health; Minecraft also applies invulnerability, armor,
     * resistance effects, knockback and hurt cooldown.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().field_9236 || method_29504()) return false;
        if (method_6113()) method_18400();
        method_6033(health - amount);
        if (method_29504()) method_6078(source);
        return true;
    }

    public void method_6078(class_1282 source) {
        if (method_31481() || field_6272) return;
        field_6272 = true;
        if (!method_37908().field_9236) ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_6113() && !method_18406()) method_18400();
        if (method_29504()) method_6108();
    }

    protected void method_6108() {
        if (++field_6213 >= 20) method_31472();
    }

    public Map<class_1291, class_1293> method_6088() { return effects; }

    /**
     * Replaces any effect of the same type outright; Minecraft merges it with the existing
     * instance and can refuse it.
     */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6016(class_1291 type) { return effects.remove(type) != null; }

    public boolean method_6059(class_1291 type) { return effects.containsKey(type); }

    public Optional<class_2338> method_18398() { return Optional.ofNullable(sleepingPosition); }

    public boolean method_6113() { return sleepingPosition != null; }

    public void method_18403(class_2338 pos) {
        method_30634(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        sleepingPosition = pos;
    }

    public void method_18400() { sleepingPosition = null; }

    private boolean method_18406() {
        return method_18398().map(pos -> method_37908().method_8320(pos).method_26204() instanceof class_2244).orElse(false);
    }
}
