package luna.lunali.mixin;

import io.github.apace100.apoli.component.PowerHolderComponent;

import luna.lunali.origin.powers.ObfuscatePower;

import net.minecraft.class_2561;
import net.minecraft.class_2797;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public abstract class ServerPlayNetworkHandlerMixin {
    @Shadow public class_3222 field_14140;

    @Inject(method = "onChatMessage", at = @At("HEAD"), cancellable = true)
    private void obfuscateAndBroadcastChat(class_2797 packet, CallbackInfo ci) {
        if (PowerHolderComponent.hasPower(this.field_14140, ObfuscatePower.class)) {
            // Hole das Power und obfuskiere die Nachricht
            ObfuscatePower power = PowerHolderComponent.getPowers(this.field_14140, ObfuscatePower.class).get(0);
            String originalMessage = packet.comp_945();
            String obfuscatedMessage = power.obfuscateMessage(originalMessage);
            String username = this.field_14140.method_5820();

            // Optional: Obfuskierter Username
            if (power.obfuscateUsername) {
                username = power.obfuscateUsername(username);
            }

            // Sende obfuskierte Nachricht als Systemnachricht an alle Spieler
            this.field_14140.method_5682().method_3760().method_43514(
                class_2561.method_30163("<" + username + "> " + obfuscatedMessage),
                false
            );

            ci.cancel(); // Verhindere die Standard-Nachricht
        }
    }
}
