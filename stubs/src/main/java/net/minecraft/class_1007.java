// Stand-in for Minecraft's PlayerEntityRenderer.
package net.minecraft;

public class class_1007 extends class_922<class_742, class_591<class_742>> {
    public class_1007(class_5617.class_5618 context, boolean slim) {
        super(context, new class_591<>(context.method_32167(class_5602.field_27577), slim), 0.5f);
    }

    @Override
    protected void method_3926(class_742 player, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light) {
        super.method_3926(player, text, matrices, vertexConsumers, light);
    }

    /**
     * Fixed default skin here; Minecraft returns the player's own skin.
     */
    @Override
    public class_2960 method_3931(class_742 player) { return new class_2960("textures/entity/player/wide/steve.png"); }
}
