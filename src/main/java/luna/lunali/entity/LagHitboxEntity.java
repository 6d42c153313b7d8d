package luna.lunali.entity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * Stands in for an owner found by UUID. It passes damage, status effects, interactions and Apoli
 * powers on to that owner. On the server it removes itself on the first accepted hit or when
 * lifetime reaches zero.
 */
public class LagHitboxEntity extends class_1309 {

    private UUID ownerUuid = null;
    private int lifetime;

    public LagHitboxEntity(class_1299<? extends LagHitboxEntity> type, class_1937 world) {
        // Default lifetime of 120. It counts down once per method_5773 call.
        this(type, world, 120);
    }

    public LagHitboxEntity(class_1299<? extends LagHitboxEntity> type, class_1937 world, int lifetime) {
        super(type, world);
        this.field_5960 = true;
        this.lifetime = lifetime;
        // Starts at the field_23716 value. When createAttributes is the registered default, this
        // is 20.0.
        this.method_6033((float) this.method_26825(class_5134.field_23716));
    }

    /**
     * Default attributes: field_23716 is 20.0 and field_23719 is 0.0.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1309.method_26827()
                .method_26868(class_5134.field_23716, 20.0D)
                .method_26868(class_5134.field_23719, 0.0D);
    }

    public void setOwner(UUID ownerUuid) {
        this.ownerUuid = ownerUuid;
    }

    public void setLifetime(int lifetime) {
        this.lifetime = lifetime;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Everything below runs only when field_9236 is false.
        if (this.method_37908().field_9236) return;

        // StatusEffects an den Besitzer weiterleiten und hier entfernen
        List<class_1293> effects = new ArrayList<>(this.method_6088().values());
        // Without an owner, effects stay on the hitbox. With one, each effect is removed here even
        // if the owner is not online, so it is lost rather than kept.
        if (!effects.isEmpty() && this.ownerUuid != null) {
            for (class_1293 effect : effects) {
                // The list is a copy, so removing effects inside the loop does not touch the
                // collection being iterated.
                forwardStatusEffect(effect);
                this.method_6016(effect.method_5579());
            }
        }

        // --- Origins-/Apoli-Powers der Hitbox an den Besitzer weitergeben ---
        forwardOriginPowers();

        // Lifetime / Despawn
        if (lifetime > 0) {
            // The counter stops at zero and never goes negative through this path.
            lifetime--;
        }
        // Wenn die Lebenszeit abgelaufen ist, entfernen
        if (lifetime <= 0) {
            // A lifetime of 20 leads to removal on the 20th call. A value already at or below
            // zero, for example 0 from stored data, removes it on the first call.
            this.method_31472();
        }
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (this.method_37908().field_9236) return false;

        // Prevent owner from damaging own hitbox
        class_1297 attacker = source.method_5529();
        // The owner's own hits are rejected and the hitbox survives them.
        if (attacker != null && ownerUuid != null && attacker.method_5667().equals(ownerUuid)) {
            return false;
        }

        // Forward damage to server-player so the server actually applies it (damage/death)
        if (this.ownerUuid != null && this.method_37908().method_8503() != null) {
            class_3222 owner = this.method_37908().method_8503().method_3760().method_14602(this.ownerUuid);
            if (owner != null) {
                owner.method_5643(source, amount);
            }
        }

        // Hitbox sofort entfernen
        this.method_31472();

        // Mark handled (we forwarded to owner)
        return true;
    }

    /**
     * Server only. Hands the given effect object to the owner's method_6092. Does nothing without
     * an owner UUID or a server.
     */
    public void forwardStatusEffect(class_1293 effect) {
        // Server-seitig forwarden (player bekommt Effekt)
        if (this.method_37908().field_9236) return;
        if (this.ownerUuid == null) return;
        if (this.method_37908().method_8503() == null) return;

        class_3222 owner = this.method_37908().method_8503().method_3760().method_14602(this.ownerUuid);
        if (owner == null) {
            // Fallback: versuche über alle Player zu suchen (z. B. wenn getPlayer nicht greift)
            for (class_3222 p : this.method_37908().method_8503().method_3760().method_14571()) {
                if (p.method_5667().equals(this.ownerUuid)) {
                    owner = p;
                    break;
                }
            }
        }

        if (owner != null) {
            owner.method_6092(effect);
        }
    }

    /**
     * Überträgt die origins/Apoli-Powers dieser Hitbox-Entity auf die Besitzer-PlayerEntity
     * und entfernt sie von der Hitbox.
     * Diese Methode versucht mehrere API-Varianten (je nach Apoli-Version) per Reflection.
     */
    @SuppressWarnings("deprecation")
    public void forwardOriginPowers() {
        if (this.method_37908().field_9236) return;
        if (this.ownerUuid == null) return;
        if (this.method_37908().method_8503() == null) return;

        class_3222 owner = this.method_37908().method_8503().method_3760().method_14602(this.ownerUuid);
        if (owner == null) return;

        // Wir versuchen mehrere Möglichkeiten die PowerHolderComponent zu benutzen.
        try {
            Class<?> phcClass = null;
            try {
                // If Apoli is absent, this returns without doing anything, so the entity also
                // works without it.
                phcClass = Class.forName("io.github.apace100.apoli.component.PowerHolderComponent");
            } catch (ClassNotFoundException cnf) {
                // Nicht vorhanden -> nichts machen
                return;
            }

            // Holder für Owner und für diese Hitbox-Entity besorgen (defensive: mehrere Wege probieren)
            Object compOwner = null;         // Component auf dem Owner
            Object compThis = null;          // Component auf dieser Hitbox-Entity
            Collection<?> powers = null;     // Die gefundenen Powers

            // Versuche die statische Methode PowerHolderComponent.getPowers(this)
            Method staticGetP = null;
            // If the static getPowers succeeds, compThis and compOwner stay null. Then no power is
            // added to the owner or removed from the hitbox below.
            try {
                // variant 1: static getPowers(Entity)
                staticGetP = phcClass.getMethod("getPowers", class_1297.class);
                Object res = staticGetP.invoke(null, this); // versuch getPowers(this) -> ggf. null
                if (res instanceof Collection) powers = (Collection<?>) res;
            } catch (NoSuchMethodException ignored) {
                // ignore
            }

            // Wenn keine Powers gefunden, versuche KEY-Feld -> get(...)
            if (powers == null) {
                try {
                    // KEY.get(Entity) is called on the key object to get the component for both
                    // the hitbox and the owner.
                    Field keyField = phcClass.getField("KEY");
                    Object key = keyField.get(null);

                    // methode get(Entity) invoke on key
                    Method keyGet = key.getClass().getMethod("get", class_1297.class);

                    // hole component für die Hitbox-Entity (this)
                    compThis = keyGet.invoke(key, this);

                    // hole component für den Owner
                    compOwner = keyGet.invoke(key, owner);

                    // versuche getPowers()/getActivePowers() auf der Component
                    Method getPowersMethod = null;
                    try {
                        // The powers come from getPowers, or from getActivePowers when getPowers
                        // is missing.
                        getPowersMethod = compThis.getClass().getMethod("getPowers");
                    } catch (NoSuchMethodException nsme1) {
                        try {
                            getPowersMethod = compThis.getClass().getMethod("getActivePowers");
                        } catch (NoSuchMethodException nsme2) {
                            // ignore
                        }
                    }
                    if (getPowersMethod != null) {
                        Object res = getPowersMethod.invoke(compThis);
                        if (res instanceof Collection) powers = (Collection<?>) res;
                    }
                } catch (ReflectiveOperationException ignored) {
                    // ignore
                }
            }

            // Wenn keine Powers gefunden wurden -> abbrechen
            if (powers == null || powers.isEmpty()) return;

            // Durch die gefundenen Powers iterieren und jede dem Owner hinzufügen
            for (Object p : powers) {
                // Null entries in the power collection are skipped.
                if (p == null) continue;

                // Power-Identifier bestimmen: prüfe mehrere Methoden
                Object typeObj = null;
                // getType is tried first, then getPowerType. A String entry is used as its own
                // type only when neither method exists. Any other reflection failure leaves
                // typeObj null, and the power is skipped.
                try {
                    Method m = p.getClass().getMethod("getType");
                    typeObj = m.invoke(p);
                } catch (NoSuchMethodException ignored) {
                    try {
                        Method m = p.getClass().getMethod("getPowerType");
                        typeObj = m.invoke(p);
                    } catch (NoSuchMethodException ignored2) {
                        // fallback: wenn p aus irgendwelchem Grund direkt ein String (ID) ist
                        if (p instanceof String) typeObj = p;
                    }
                } catch (ReflectiveOperationException e) {
                    // ignore
                }

                // typeObj kann ein Identifier/ResourceLocation, ein Type-Objekt oder direkt ein String sein
                String idStr = null;
                if (typeObj != null) {
                    // class_2960 is used through toString. Other types try getId, then
                    // getIdentifier, then fall back to toString.
                    if (typeObj instanceof class_2960) {
                        idStr = typeObj.toString();
                    } else {
                        // versuche getId() oder getIdentifier()
                        try {
                            Method getId = typeObj.getClass().getMethod("getId");
                            Object idObj = getId.invoke(typeObj);
                            if (idObj != null) idStr = idObj.toString();
                        } catch (NoSuchMethodException ignored) {
                            try {
                                Method getIdentifier = typeObj.getClass().getMethod("getIdentifier");
                                Object idObj = getIdentifier.invoke(typeObj);
                                if (idObj != null) idStr = idObj.toString();
                            } catch (NoSuchMethodException ignored2) {
                                // fallback -> toString
                                idStr = typeObj.toString();
                            }
                        } catch (ReflectiveOperationException e) {
                            // ignore
                        }
                    }
                }

                if (idStr == null) continue; // kann nicht identifizieren -> überspringen

                // Versuche die Power der Owner-Component hinzuzufügen (defensive fallbacks)
                if (compOwner != null) {
                    try {
                        // bevorzugt: add(Object) oder add(String)
                        try {
                            // getMethod needs the exact runtime class of p. An add declared with a
                            // supertype parameter is not found, and the String variants are tried
                            // instead.
                            Method addByObj = compOwner.getClass().getMethod("add", p.getClass());
                            addByObj.invoke(compOwner, p);
                        } catch (NoSuchMethodException noSuch) {
                            // fallback: add(String)
                            try {
                                Method addById = compOwner.getClass().getMethod("add", String.class);
                                addById.invoke(compOwner, idStr);
                            } catch (NoSuchMethodException ignored) {
                                // fallback: grant(String)
                                try {
                                    Method grant = compOwner.getClass().getMethod("grant", String.class);
                                    grant.invoke(compOwner, idStr);
                                } catch (NoSuchMethodException e2) {
                                    // ignore; Owner kann Power nicht direkt bekommen
                                }
                            }
                        }
                    } catch (ReflectiveOperationException roe) {
                        // ignore
                    }
                }

                // entferne von dieser Hitbox (damit nur der Owner die Power behält)
                if (compThis != null) {
                    // Removal is tried even when adding to the owner failed, so a power can end up
                    // on neither entity.
                    try {
                        try {
                            Method removeByObj = compThis.getClass().getMethod("remove", p.getClass());
                            removeByObj.invoke(compThis, p);
                        } catch (NoSuchMethodException noSuch) {
                            try {
                                Method removeById = compThis.getClass().getMethod("remove", String.class);
                                removeById.invoke(compThis, idStr);
                            } catch (NoSuchMethodException ignored) {
                                // fallback names
                                try {
                                    Method rem = compThis.getClass().getMethod("removePower", String.class);
                                    rem.invoke(compThis, idStr);
                                } catch (NoSuchMethodException ignored2) {}
                            }
                        }
                    } catch (ReflectiveOperationException roe) {
                        // ignore
                    }
                }
            }
        } catch (Throwable t) {
            // Reflection-Fehler werden ignoriert
        }
    }

    @Override
    public boolean method_5732() {
        return true;
    }

    @Override
    public boolean method_5810() { return false; }

    @Override
    public boolean method_5740() { return true; }

    @Override
    protected boolean method_5860(class_1297 entity) { return false; }

    public boolean canBeRiddenInWater() { return false; }

    @Override
    protected boolean method_6062() {
        return true;
    }

    @Override
    public boolean method_30949(class_1297 other) {
        // Prevent collisions with owner
        if (this.ownerUuid != null && other.method_5667().equals(this.ownerUuid)) {
            return false;
        }
        return super.method_30949(other);
    }

    @Override
    public boolean method_49108() {
        return true;
    }

    @Override
    public boolean method_5863() { return true; }

    @Override
    public boolean method_5698(class_1297 attacker) {
        // Prevent owner from attacking own hitbox
        if (attacker != null && this.ownerUuid != null && attacker.method_5667().equals(this.ownerUuid)) {
            return false;
        }
        return super.method_5698(attacker);
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        // Interaktionen an den echten Spieler weiterleiten, wenn nicht der Owner selbst interagiert
        if (!this.method_37908().field_9236 && this.ownerUuid != null && !player.method_5667().equals(this.ownerUuid)) {
            class_3222 owner = this.method_37908().method_8503().method_3760().method_14602(this.ownerUuid);
            if (owner != null) {
                return owner.method_5688(player, hand);
            }
        }
        // All other cases, including the owner interacting, return field_5811.
        return class_1269.field_5811;
    }

    @Override
    protected void method_5693() {
        super.method_5693();
    }

    @Override
    public void method_5749(class_2487 nbt) {
        // Owner als UUID, int[] oder String lesen
        if (nbt.method_25928("Owner")) {
            this.ownerUuid = nbt.method_25926("Owner");
        } else if (nbt.method_10573("Owner", 11)) { // 11 = int[] / UUID
            int[] arr = nbt.method_10561("Owner");
            // Arrays of any other length leave ownerUuid unchanged.
            if (arr.length == 4) {
                // Wandelt die 4 Ints in UUID um
                long most = ((long) arr[0] << 32) | (arr[1] & 0xFFFFFFFFL);
                long least = ((long) arr[2] << 32) | (arr[3] & 0xFFFFFFFFL);
                this.ownerUuid = new UUID(most, least);
            }
        } else if (nbt.method_10573("OwnerUUID", 8)) {
            try {
                this.ownerUuid = UUID.fromString(nbt.method_10558("OwnerUUID"));
            } catch (IllegalArgumentException e) {
                this.ownerUuid = null;
            }
        }
        // Read on every load, even when no owner format matched. Without the key, the lifetime stays.
        if (nbt.method_10573("Lifetime", 3)) this.lifetime = nbt.method_10550("Lifetime");
    }

    @Override
    public void method_5652(class_2487 nbt) {
        if (this.ownerUuid != null) {
            // Only the first format is ever written. The int[] and OwnerUUID forms are only read.
            // Without an owner, no Owner key is written.
            nbt.method_25927("Owner", this.ownerUuid);
        }
        nbt.method_10569("Lifetime", this.lifetime);
    }

    @Override
    public class_2596<class_2602> method_18002() {
        return new class_2604(this);
    }

    @Override
    public Iterable<class_1799> method_5661() {
        // No equipment is ever reported. method_6118 returns field_8037 for every slot.
        return class_2371.method_10211();
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return class_1799.field_8037;
    }

    /**
     * Ausrüstung wird ignoriert
     */
    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
    }

    /**
     * Will always return the same arm
     */
    @Override
    public class_1306 method_6068() {
        return class_1306.field_6183;
    }
}
