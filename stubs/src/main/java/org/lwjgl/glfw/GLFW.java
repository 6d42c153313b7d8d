// Stand-in for LWJGL's GLFW.
package org.lwjgl.glfw;

import net.minecraft.class_310;

public class GLFW {
    public static final int GLFW_RELEASE = 0;
    public static final int GLFW_PRESS = 1;
    public static final int GLFW_KEY_0 = 48;
    public static final int GLFW_MOUSE_BUTTON_LAST = 7;

    /**
     * Answers from the client's window, not from GLFW.
     */
    public static int glfwGetMouseButton(long window, int button) {
        class_310 client = class_310.method_1551();
        return client.method_22683().method_4490() == window && client.method_22683().isMouseButtonDown(button) ? GLFW_PRESS : GLFW_RELEASE;
    }
}
