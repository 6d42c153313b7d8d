// Stand-in for Minecraft's Window.
package net.minecraft;

import java.util.*;

public final class class_1041 {
    private final long field_5187 = 1L;
    private final Set<Integer> keys = new HashSet<>();
    private final Set<Integer> mouseButtons = new HashSet<>();

    public long method_4490() { return field_5187; }

    /**
     * Fixed at 400 by 240 here, with the next method; Minecraft's scaled size follows the window.
     */
    public int method_4486() { return 400; }

    public int method_4502() { return 240; }

    public boolean isKeyDown(int code) { return keys.contains(code); }

    public boolean isMouseButtonDown(int button) { return mouseButtons.contains(button); }

    public void setKey(int code, boolean down) {
        if (down) keys.add(code); else keys.remove(code);
        update(class_3675.class_307.field_1668.method_1447(code), down);
    }

    public void setMouseButton(int button, boolean down) {
        if (down) mouseButtons.add(button); else mouseButtons.remove(button);
        update(class_3675.class_307.field_1672.method_1447(button), down);
    }

    private static void update(class_3675.class_306 key, boolean down) {
        class_304.method_1416(key, down);
        if (down) class_304.method_1420(key);
    }
}
