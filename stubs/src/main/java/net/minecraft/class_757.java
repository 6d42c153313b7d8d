// Stand-in for Minecraft's GameRenderer.
package net.minecraft;

public class class_757 {
    private class_310 field_4015;
    private class_279 field_4024;
    private boolean field_4013;
    public class_332 lastFrame;

    public class_757(class_310 client) {
        this.field_4015 = client;
    }

    public void method_3168(class_2960 id) {
        field_4024 = new class_279(id);
        field_4013 = true;
    }

    public class_279 method_3183() { return field_4024; }

    public boolean isPostProcessorEnabled() { return field_4013; }

    /**
     * Runs only the post effect and the open screen, with no world or HUD.
     */
    public void method_3192(float tickDelta, long startTime, boolean tick) {
        if (field_4024 != null && field_4013) field_4024.method_1258(tickDelta);
        lastFrame = new class_332();
        if (field_4015.field_1755 != null) field_4015.field_1755.method_25394(lastFrame, 0, 0, tickDelta);
    }
}
