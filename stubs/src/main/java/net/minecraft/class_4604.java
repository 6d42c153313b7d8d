// Stand-in for Minecraft's Frustum.
package net.minecraft;

public class class_4604 {
    private final class_243 camera;
    private final double distance;

    public class_4604(class_243 camera, double distance) {
        this.camera = camera;
        this.distance = distance;
    }

    public boolean isVisible(double x, double y, double z) {
        return camera.method_1025(new class_243(x, y, z)) <= distance * distance;
    }
}
