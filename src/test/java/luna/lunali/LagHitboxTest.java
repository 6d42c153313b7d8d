/*
 * Tests the lag hitbox entity and the lag_hitbox power that spawns it. A holder leaves hitboxes at
 * its position every interval, each removed after its lifetime. A hitbox forwards damage, effects
 * and interactions to the owner found by UUID. Helpers count hitboxes by scanning the overworld's
 * entities and spawn standalone hitboxes with a given owner and lifetime. Saving and rendering are
 * also checked.
 */
package luna.lunali;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import luna.lunali.entity.*;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.*;

import org.junit.jupiter.api.*;

import standin.Launcher;

class LagHitboxTest {
    @BeforeEach
    void start() throws Exception {
        Launcher.start();
    }

    private static List<LagHitboxEntity> hitboxes() {
        List<LagHitboxEntity> list = new ArrayList<>();
        // Rescans on each call, so a removed hitbox is absent from the next result.
        for (class_1297 e : Launcher.server().method_30002().method_27909()) if (e instanceof LagHitboxEntity h) list.add(h);
        return list;
    }

    private static LagHitboxEntity spawn(UUID owner, int lifetime) {
        LagHitboxEntity hitbox = LunaliEntitys.LAG_HITBOX_ENTITY.method_5883(Launcher.server().method_30002());
        hitbox.setOwner(owner);
        hitbox.setLifetime(lifetime);
        Launcher.server().method_30002().method_8649(hitbox);
        return hitbox;
    }

    @Test
    void hitboxesSpawnAtTheOwnerEveryIntervalAndExpire() throws Exception {
        // With interval 3, no hitbox exists after 1 tick and one exists by tick 4, carrying the
        // owner's x 10 and yaw 90 and the checked value 20.
        class_3222 owner = TestHost.join("lagger", "{\"type\":\"lunali:lag_hitbox\",\"lifetime\":5,\"interval\":3}");
        owner.method_5641(10, 64, 20, 90, 0);
        Launcher.tick(1);
        assertEquals(0, hitboxes().size());
        Launcher.tick(3);
        LagHitboxEntity hitbox = hitboxes().get(0);
        assertEquals(1, hitboxes().size());
        assertEquals(10, hitbox.method_23317());
        assertEquals(90, hitbox.method_36454());
        assertEquals(20, hitbox.method_6032());
        assertEquals(owner.method_5667(), hitbox.method_5647(new class_2487()).method_25926("Owner"));
        // Lifetime 5 keeps that hitbox through 4 more ticks and removes it on the next. The count
        // stays 1 because a newer one has spawned.
        Launcher.tick(4);
        assertTrue(hitboxes().contains(hitbox));
        Launcher.tick(1);
        assertFalse(hitboxes().contains(hitbox));
        assertEquals(1, hitboxes().size());
    }

    @Test
    void intervalZeroSpawnsEveryTick() throws Exception {
        TestHost.join("eager", "{\"type\":\"lunali:lag_hitbox\",\"lifetime\":50,\"interval\":0}");
        // Interval 0 spawns each tick: four ticks leave three hitboxes.
        Launcher.tick(4);
        assertEquals(3, hitboxes().size());
    }

    @Test
    void hitsGoToTheOwnerExceptTheOwnersOwn() throws Exception {
        class_3222 owner = TestHost.join("target");
        class_3222 other = TestHost.join("hitter");
        LagHitboxEntity hitbox = spawn(owner.method_5667(), 100);
        // The owner's own hit is refused and the owner is excluded by method_30949. Another
        // player's 5-point hit succeeds, takes the owner from 20 to 15, and the hitbox is gone a
        // tick later.
        assertFalse(hitbox.method_5643(new class_1282(owner), 5));
        assertFalse(hitbox.method_30949(owner));
        assertTrue(hitbox.method_30949(other));
        assertTrue(hitboxes().contains(hitbox));
        assertTrue(hitbox.method_5643(new class_1282(other), 5));
        assertEquals(15, owner.method_6032());
        Launcher.tick(1);
        assertFalse(hitboxes().contains(hitbox));
        // A 50-point hit on a fresh hitbox passes through and kills the owner.
        assertTrue(spawn(owner.method_5667(), 100).method_5643(new class_1282(other), 50));
        assertTrue(owner.method_29504());
    }

    @Test
    void effectsMoveToTheOwnerAndStayWithoutOne() throws Exception {
        class_3222 owner = TestHost.join("patient");
        class_1291 effect = new class_1291();
        LagHitboxEntity owned = spawn(owner.method_5667(), 100);
        LagHitboxEntity ownerless = spawn(null, 100);
        LagHitboxEntity offline = spawn(UUID.randomUUID(), 100);
        // All three hitboxes get the same effect. After one tick the owned one has moved it to its
        // owner, the ownerless one keeps it, and the one whose owner is not online loses it
        // without a recipient.
        for (LagHitboxEntity hitbox : List.of(owned, ownerless, offline)) hitbox.method_6092(new class_1293(effect, 200));
        Launcher.tick(1);
        assertTrue(owner.method_6059(effect));
        assertFalse(owned.method_6059(effect));
        assertTrue(ownerless.method_6059(effect));
        assertFalse(offline.method_6059(effect));
    }

    @Test
    void anotherPlayerInteractingInteractsWithTheOwner() throws Exception {
        class_3222 owner = TestHost.join("host");
        class_3222 guest = TestHost.join("guest");
        LagHitboxEntity hitbox = spawn(owner.method_5667(), 100);
        // The owner interacting records nothing; only another player's interaction is passed on,
        // with that player as the interactor.
        hitbox.method_5688(owner, class_1268.MAIN_HAND);
        assertNull(owner.lastInteractor);
        hitbox.method_5688(guest, class_1268.MAIN_HAND);
        assertSame(guest, owner.lastInteractor);
    }

    @Test
    void savingKeepsOwnerAndLifetimeInEveryOwnerForm() throws Exception {
        UUID owner = UUID.randomUUID();
        // Owner and lifetime 77 saved by one hitbox survive loading into another and saving again.
        class_2487 saved = spawn(owner, 77).method_5647(new class_2487());
        LagHitboxEntity loaded = spawn(null, 1);
        loaded.method_5651(saved);
        class_2487 again = loaded.method_5647(new class_2487());
        assertEquals(owner, again.method_25926("Owner"));
        assertEquals(77, again.method_10550("Lifetime"));

        // The string OwnerUUID form is also read and re-saved as Owner. A malformed string leaves
        // no owner, and that hitbox is gone after one tick.
        class_2487 legacy = new class_2487();
        legacy.method_10582("OwnerUUID", owner.toString());
        loaded.method_5651(legacy);
        assertEquals(owner, loaded.method_5647(new class_2487()).method_25926("Owner"));
        legacy.method_10582("OwnerUUID", "not-a-uuid");
        LagHitboxEntity malformed = spawn(owner, 1);
        malformed.method_5651(legacy);
        assertFalse(malformed.method_5647(new class_2487()).method_25928("Owner"));
        Launcher.tick(1);
        assertFalse(hitboxes().contains(malformed));
    }

    @Test
    @SuppressWarnings("unchecked")
    void rendererDrawsNothingAndNeverCulls() throws Exception {
        // The renderer records no labels, and method_3933 returns true even for a view built
        // around a point 1000 away.
        LagHitboxEntity hitbox = spawn(null, 100);
        class_897<LagHitboxEntity> renderer = (class_897<LagHitboxEntity>) EntityRendererRegistry.FACTORIES.get(LunaliEntitys.LAG_HITBOX_ENTITY)
                .create(new class_5617.class_5618());
        renderer.method_3936(hitbox, 0, 1, new class_4587(), null, 0);
        assertTrue(renderer.labels.isEmpty());
        assertTrue(renderer.method_3933(hitbox, new class_4604(new class_243(1000, 0, 0), 1), 0, 0, 0));
    }
}
