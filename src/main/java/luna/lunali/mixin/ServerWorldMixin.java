/*
 * Runs at the head of emitGameEvent in the targeted world class, before any of that method's own
 * code, so each event reaches listeners even if later code returns early. Every entity returned by
 * this world's method_27909 gets the event and its position through its EventListenerPower
 * instances. Event and range filtering happen inside each power, not here.
 */
package luna.lunali.mixin;

import io.github.apace100.apoli.component.PowerHolderComponent;

import luna.lunali.origin.powers.EventListenerPower;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_5712;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3218.class)
public abstract class ServerWorldMixin {
    /**
     * Hands every game event of this world to the event listener powers of the entities in it.
     */
    @Inject(method = "emitGameEvent", at = @At("HEAD"))
    private void notifyEventListenerPowers(class_5712 event, class_243 emitterPos, class_5712.class_7397 emitter, CallbackInfo ci) {
        // Only this world's entities are visited, which is why an event emitted in another world
        // leaves these listeners silent.
        for (class_1297 entity : ((class_3218) (Object) this).method_27909()) {
            PowerHolderComponent.getPowers(entity, EventListenerPower.class).forEach(p -> p.onGameEvent(event, emitterPos));
        }
    }
}
