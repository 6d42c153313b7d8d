// Stand-in for Minecraft's EntityRenderer.
package net.minecraft;

import java.util.*;

public abstract class class_897<T extends class_1297> {
    public final List<class_2561> labels = new ArrayList<>();

    protected class_897(class_5617.class_5618 context) {
    }

    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        if (method_3921(entity)) method_3926(entity, class_2561.method_30163(entity.method_5820()), matrices, vertexConsumers, light);
    }

    /**
     * Any player gets a label here, where Minecraft checks whether the name should render.
     */
    protected boolean method_3921(T entity) { return entity instanceof class_1657; }

    public boolean method_3933(T entity, class_4604 frustum, double x, double y, double z) {
        return frustum.isVisible(entity.method_23317(), entity.method_23318(), entity.method_23321());
    }

    public abstract class_2960 method_3931(T entity);

    protected void method_3926(T entity, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light) {
        labels.add(text);
    }
}
