// Stand-in for Minecraft's PostEffectProcessor.
package net.minecraft;

public class class_279 implements AutoCloseable {
    private final class_2960 id;
    private boolean closed;

    public class_279(class_2960 id) {
        this.id = id;
    }

    /**
     * Draws nothing, unlike Minecraft.
     */
    public void method_1258(float tickDelta) {
        if (closed) throw new IllegalStateException("Post effect " + id + " used after close");
    }

    public boolean isClosed() { return closed; }

    @Override public void close() { closed = true; }
}
