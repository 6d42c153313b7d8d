/*
 * Registers the lagged-hitbox entity type under the "lunali" namespace as soon as this class is
 * loaded, and attaches its default attributes only when registerEntities is called.
 */
package luna.lunali.entity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class LunaliEntitys {

    /**
     * The factory passes a lifetime of 20, so each hitbox spawned through this type removes itself
     * sooner than the 120 the two-argument constructor would set; its size is 0.6 by 1.8.
     */
    public static final class_1299<LagHitboxEntity> LAG_HITBOX_ENTITY = class_2378.method_10230(
            class_7923.field_41177, new class_2960("lunali", "lagged_hitbox"),
            class_1299.class_1300.<LagHitboxEntity>method_5903((type, world) -> new LagHitboxEntity(type, world, 20), class_1311.field_17715)
                    .method_17687(0.6f, 1.8f)
                    .method_5905("lagged_hitbox"));

    public static void registerEntities() {
        // Must run before any hitbox is built, because the entity's constructor reads the
        // max-health attribute (set to 20 by createAttributes) to set its starting health.
        FabricDefaultAttributeRegistry.register(LAG_HITBOX_ENTITY, LagHitboxEntity.createAttributes());
    }
}
