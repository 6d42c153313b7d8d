package luna.lunali;

import io.github.apace100.origins.screen.ChooseOriginScreen;

import java.util.ArrayDeque;
import java.util.Deque;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class OriginLayerManager {
    /**
     * Holds only ChooseOriginScreen instances, with the most recently pushed one on top. Pushing
     * the same screen twice stores it twice.
     */
    private static final Deque<class_437> stack = new ArrayDeque<>();
    private OriginLayerManager() {}

    public static synchronized void push(class_437 s) {
        if (s instanceof ChooseOriginScreen) stack.push(s);
    }

    public static synchronized void pop(class_437 s) {
        // Removes only the first occurrence found from the top.
        if (s instanceof ChooseOriginScreen) stack.remove(s);
    }

    public static synchronized class_437 peek() {
        return stack.peek();
    }

    public static synchronized int size() {
        return stack.size();
    }

    public static synchronized boolean isLast(class_437 s) {
        // True only when s is the single entry.
        return stack.size() == 1 && stack.peek() == s;
    }

    public static synchronized boolean contains(class_437 s) {
        return stack.contains(s);
    }

    /**
     * Returns the screen that was on top of the stack before {@code current} was pushed.
     * @param current the screen whose parent is looked up (the element directly beneath it on the stack)
     * @return the parent screen or null if none
     */
    public static synchronized class_437 getPreviousScreen(class_437 current) {
        if (stack.isEmpty()) return null;
        var it = stack.iterator();
        // iterator goes from top -> bottom
        while (it.hasNext()) {
            class_437 s = it.next();
            // Compared by identity. The result is null when current is absent or sits at the
            // bottom of the stack.
            if (s == current) {
                // next element (if any) is the previous screen beneath us
                return it.hasNext() ? it.next() : null;
            }
        }
        return null;
    }

    /**
     * Changed only through setBypass. Reads and writes share the class lock.
     */
    private static boolean bypass = false;

    public static synchronized void setBypass(boolean v) { bypass = v; }
    public static synchronized boolean isBypass() { return bypass; }
}
