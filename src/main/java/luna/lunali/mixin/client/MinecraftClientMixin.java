package luna.lunali.mixin.client;

import io.github.apace100.origins.screen.ChooseOriginScreen;

import luna.lunali.ConfirmationScreen;
import luna.lunali.OriginLayerManager;
import luna.lunali.ScreenHistory;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin to intercept screen changes and track origin layer screens
 */
@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public abstract class MinecraftClientMixin {
    @Shadow private class_437 field_1755;

    @Inject(method = "setScreen(Lnet/minecraft/client/gui/screen/Screen;)V", at = @At("HEAD"), cancellable = true)
    private void onSetScreen(class_437 screen, CallbackInfo ci) {
        // Recorded before any early return, so the history gets the outgoing screen even for
        // bypassed or cancelled changes.
        ScreenHistory.setPreviousScreen(field_1755);
        // The bypass flag lets exactly one setScreen call through unchecked; clearing it here
        // limits the skip to that call.
        if (OriginLayerManager.isBypass()) {
            // This is our programmatic continue -> allow it and clear the bypass flag.
            OriginLayerManager.setBypass(false);
            return;
        }

        boolean wasChoose = field_1755 instanceof ChooseOriginScreen;

        // A null screen means closing with no replacement. Bypass is set before method_1507 so
        // that nested setScreen call is not intercepted again.
        if (wasChoose && screen == null && OriginLayerManager.isLast(field_1755)) {
            // Player tried to close the last origin layer screen
            ci.cancel();
            // Show confirm dialog; remember previous screen so re-open works
            OriginLayerManager.setBypass(true);
            ((class_310) (Object) this).method_1507(new ConfirmationScreen(this.field_1755));
            return;
        }

        // If we're leaving an origin choosing screen for another screen, pop it
        if (wasChoose && screen != field_1755) {
            // Reopening the same screen does not pop it; only a change to a different screen does.
            OriginLayerManager.pop(field_1755);
        }
    }

}
