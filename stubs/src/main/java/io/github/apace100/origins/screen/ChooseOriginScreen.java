// Stand-in for Origins' ChooseOriginScreen.
package io.github.apace100.origins.screen;

import io.github.apace100.origins.origin.*;

import net.minecraft.*;

public class ChooseOriginScreen extends class_437 {
    private static final class_2960 WINDOW = new class_2960("origins", "textures/gui/choose_origin.png");
    private final OriginLayer layer;
    private final int currentOrigin;

    public ChooseOriginScreen(OriginLayer layer, int currentOrigin) {
        super(class_2561.method_43471("origins.gui.choose_origin.title"));
        this.layer = layer;
        this.currentOrigin = currentOrigin;
    }

    public Origin getCurrentOrigin() {
        return layer.getOrigins().isEmpty() ? Origin.EMPTY : OriginRegistry.get(layer.getOrigins().get(currentOrigin));
    }

    /**
     * Adds no widgets here, unlike the screen in Origins, which adds buttons to select an origin
     * and to step between origins.
     */
    @Override
    protected void method_25426() {
        super.method_25426();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25290(new class_2960("textures/block/dirt.png"), 0, 0, 0, 0, field_22789, field_22790, 32, 32);
        context.method_25290(WINDOW, (field_22789 - 176) / 2, (field_22790 - 182) / 2, 0, 0, 176, 182, 256, 256);
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
