package luna.lunali.mixin;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

// Mixin: überschreibt die interne Methode isSleepingInBed() komplett (konstant true)
@Mixin(class_1309.class)
public class isSleepingInBedMixin {
    /**
     * Applies to every class_1309 entity and subclass, including LagHitboxEntity, not only
     * players.
     */
    @Overwrite
    private boolean method_18406() {
        return true;
    }
}
