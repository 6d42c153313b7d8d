// Stand-in for Minecraft's Frustum.
package net.minecraft;

public record class_4604(class_243 camera, double distance) {
    /**
     * A radius test around the camera, not Minecraft's view planes.
     */
    public boolean isVisible(double x, double y, double z) {
        return camera.method_1025(new class_243(x, y, z)) <= distance * distance;
    }
}
