// Stand-in for Minecraft's EntityType.
package net.minecraft;

public class class_1299<T extends class_1297> {
    private final class_4049<T> factory;
    private final float height;

    private class_1299(class_4049<T> factory, float height) {
        this.factory = factory;
        this.height = height;
    }

    public T method_5883(class_1937 world) { return factory.create(this, world); }

    public float method_17686() { return height; }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float height = 1.8f;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.height = height;
            return this;
        }

        public class_1299<T> method_5905(String id) { return new class_1299<>(factory, height); }
    }
}
