package luna.lunali.mixin;

import io.github.apace100.apoli.component.PowerHolderComponent;

import luna.lunali.origin.powers.ObfuscatePower;

import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin {
    @Inject(method = "getPlayerListName", at = @At("HEAD"), cancellable = true)
    private void obfuscateNametag(CallbackInfoReturnable<class_2561> cir) {
        // The cast through Object is needed because the mixin class is not declared as a
        // class_3222 subtype, although at runtime this is the player.
        class_3222 player = (class_3222) (Object) this;

        if (PowerHolderComponent.hasPower(player, ObfuscatePower.class)) {
            ObfuscatePower power = PowerHolderComponent.getPowers(player, ObfuscatePower.class).get(0);

            if (power.obfuscateNametag) {
                String original = player.method_5820();
                String obfuscated = power.obfuscateNametag(original);
                // Setting the return value on a cancellable HEAD injection returns this text at
                // once.
                cir.setReturnValue(class_2561.method_30163(obfuscated));
            }
        }
    }
}
