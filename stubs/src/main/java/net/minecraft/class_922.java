// Stand-in for Minecraft's LivingEntityRenderer.
package net.minecraft;

public abstract class class_922<T extends class_1309, M> extends class_897<T> {
    protected final M model;

    /**
     * shadowRadius is ignored here, while Minecraft's renderer keeps it as the shadow size.
     */
    public class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }
}
