// Stand-in for Minecraft's Screen.
package net.minecraft;

import java.util.*;

public abstract class class_437 implements class_4068 {
    protected final class_2561 field_22785;
    public int field_22789;
    public int field_22790;
    protected class_310 field_22787;
    protected class_327 field_22793;
    private final List<class_364> field_22786 = new ArrayList<>();
    private final List<class_4068> field_33816 = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        method_37067();
        method_25426();
    }

    protected void method_25426() { }

    protected void method_37067() {
        field_22786.clear();
        field_33816.clear();
    }

    protected <T extends class_364> T method_37063(T element) {
        if (element instanceof class_4068 drawable) field_33816.add(drawable);
        field_22786.add(element);
        return element;
    }

    public List<class_364> children() { return field_22786; }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4068 drawable : field_33816) drawable.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Always draws the options background texture, where Minecraft draws a translucent gradient
     * while a world is loaded.
     */
    public void method_25420(class_332 context) { method_25434(context); }

    public void method_25434(class_332 context) {
        context.method_25290(new class_2960("textures/gui/options_background.png"), 0, 0, 0, 0, field_22789, field_22790, 32, 32);
    }
}
