package luna.lunali;

import luna.lunali.entity.LagHitboxEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_5617;
import net.minecraft.class_897;

@Environment(EnvType.CLIENT)
public class LagHitboxRenderer extends class_897<LagHitboxEntity> {

    public LagHitboxRenderer(class_5617.class_5618 context) {
        super(context);
    }

    /**
     * Left empty on purpose. The entity type keeps a renderer but nothing is drawn.
     */
    @Override
    public void method_3936(LagHitboxEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Don't render anything - this entity is completely invisible
    }

    /**
     * Returning true skips frustum culling. Because the render method draws nothing, this adds no
     * drawing cost.
     */
    @Override
    public boolean method_3933(LagHitboxEntity entity, class_4604 frustum, double x, double y, double z) {
        // Always considered for rendering, regardless of the frustum
        return true;
    }

    /**
     * Must return an identifier, but the empty render method never reads it.
     */
    @Override
    public class_2960 method_3931(LagHitboxEntity entity) {
        // Return a default texture - this won't be used since we don't render
        return new class_2960("minecraft", "textures/entity/creeper.png");
    }
}
