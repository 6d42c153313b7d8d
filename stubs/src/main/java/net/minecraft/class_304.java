// Stand-in for Minecraft's KeyBinding.
package net.minecraft;

import java.util.*;

public class class_304 {
    private static final Map<class_3675.class_306, class_304> field_1658 = new HashMap<>();
    private final String translationKey;
    private final String category;
    private class_3675.class_306 field_1655;
    private boolean field_1653;
    private int field_1661;

    public class_304(String translationKey, int code, String category) {
        this(translationKey, class_3675.class_307.field_1668, code, category);
    }

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.category = category;
        this.field_1655 = type.method_1447(code);
        field_1658.put(field_1655, this);
    }

    public static void method_1420(class_3675.class_306 key) {
        class_304 binding = field_1658.get(key);
        if (binding != null) binding.field_1661++;
    }

    public static void method_1416(class_3675.class_306 key, boolean pressed) {
        class_304 binding = field_1658.get(key);
        if (binding != null) binding.method_23481(pressed);
    }

    /**
     * Updates the key map at once; Minecraft only stores the key until the map is rebuilt.
     */
    public void method_1422(class_3675.class_306 key) {
        field_1658.remove(field_1655, this);
        field_1655 = key;
        field_1658.put(key, this);
    }

    public String method_1431() { return translationKey; }

    public String method_1423() { return category; }

    public String method_1428() { return field_1655.method_1441(); }

    public boolean method_1434() { return field_1653; }

    public void method_23481(boolean pressed) { field_1653 = pressed; }

    public boolean method_1436() {
        if (field_1661 == 0) return false;
        field_1661--;
        return true;
    }
}
