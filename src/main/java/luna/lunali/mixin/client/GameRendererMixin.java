/*
 * At the start of each render call, checks whether the value from method_1560 is non-null and
 * holds PreventShadersPower. If so, it closes and drops the object in field_4024, sets field_4013
 * to false and clears currentlyLoadedShader. Because it runs at HEAD of every call, this reset
 * repeats each frame for as long as the power is held.
 */
package luna.lunali.mixin.client;

import io.github.apace100.apoli.component.PowerHolderComponent;

import luna.lunali.origin.powers.PreventShadersPower;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_279;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public class GameRendererMixin {
@Shadow
private class_279 field_4024;

@Shadow
private boolean field_4013;

@Shadow
private class_310 field_4015;

@Unique
private class_2960 currentlyLoadedShader;

@Inject(method = "render", at = @At("HEAD"))
private void disableShaderIfPreventPower(float tickDelta, long startTime, boolean tick, CallbackInfo ci) {
    if (field_4015.method_1560() != null && PowerHolderComponent.hasPower(field_4015.method_1560(), PreventShadersPower.class)) {
        if (field_4024 != null) {
            field_4024.close();
            // Nulling after close means the next frame's null check skips it instead of closing
            // the same object again.
            field_4024 = null;  // Ensure it resets
        }

        field_4013 = false;
        currentlyLoadedShader = null;

    }
}
}
