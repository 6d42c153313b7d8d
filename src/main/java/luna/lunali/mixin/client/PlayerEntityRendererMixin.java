package luna.lunali.mixin.client;

import io.github.apace100.apoli.component.PowerHolderComponent;

import luna.lunali.origin.powers.ObfuscatePower;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1007;
import net.minecraft.class_2561;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_742;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1007.class)
public abstract class PlayerEntityRendererMixin extends class_922<class_742, class_591<class_742>> {
    /**
     * Present only because the mixin extends class_922; Mixin does not merge a mixin constructor
     * into the target class.
     */
    public PlayerEntityRendererMixin(class_5617.class_5618 ctx) {
        super(ctx, new class_591<>(ctx.method_32167(class_5602.field_27577), false), 0.5f);
    }

    @Inject(method = "renderLabelIfPresent", at = @At("HEAD"), cancellable = true)
    private void obfuscateNametag(class_742 player, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        if (PowerHolderComponent.hasPower(player, ObfuscatePower.class)) {
            ObfuscatePower power = PowerHolderComponent.getPowers(player, ObfuscatePower.class).get(0);
            // Apply the obfuscation to the nametag text
            if (power.obfuscateNametag) {
                // Get the original player name as a String.
                String originalName = player.method_5820();
                // Apply the power's obfuscation logic.
                String obfuscatedName = power.obfuscateNametag(originalName);
                // Create a new Text instance based on the obfuscated name.
                super.method_3926(player, class_2561.method_30163(obfuscatedName), matrices, vertexConsumers, light);

                // Cancel the original method so that the original, unobfuscated nametag isn't rendered.
                ci.cancel();
            }

        }
    }
}
