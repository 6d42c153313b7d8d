/*
 * Remembers a single earlier screen through a weak reference, so the screen can still be
 * collected, after which the getter returns null.
 */
package luna.lunali;

import java.lang.ref.WeakReference;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ScreenHistory {
    private static WeakReference<class_437> previous = new WeakReference<>(null);
    public static void setPreviousScreen(class_437 s) { previous = new WeakReference<>(s); }
    public static class_437 getPreviousScreen() { return previous == null ? null : previous.get(); }
}
