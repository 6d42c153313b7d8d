/*
 * After each Origin is read from JSON, reads its optional "background" and "block_background"
 * strings and records one texture identifier for each in CustomOriginScreens, keyed by the origin
 * id's string form. Each value splits at its first colon into namespace and path. A value with no
 * colon prints a message and takes the same default as a missing key, so every parsed origin gets
 * both entries.
 */
package luna.lunali.mixin.origin;

import com.google.gson.JsonObject;

import io.github.apace100.origins.origin.Origin;

import luna.lunali.origin.CustomOriginScreens;

import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Origin.class)
public class OriginMixin {

    @Inject(method = "fromJson", at = @At("RETURN"))
    private static void onFromJson(class_2960 id, JsonObject jsonObject, CallbackInfoReturnable<Origin> cir) {
        // Handle window background
        class_2960 windowBackground;
        if (jsonObject.has("background")) {
            String backgroundStr = jsonObject.get("background").getAsString();
            // The limit of 2 keeps later colons in the path: "ns:textures/x.png" gives "ns" and
            // "textures/x.png". A string with no colon, including an empty one, yields one part
            // and takes the default branch.
            String[] parts = backgroundStr.split(":", 2);
            if (parts.length == 2) {
                windowBackground = new class_2960(parts[0], parts[1]);
            } else {
                // Report the error and use the default
                System.out.println("Invalid 'background' format for origin: " + id);
                windowBackground = new class_2960("lunali", "textures/gui/choose_origin.png");
            }
        } else {
            // Default background if none specified
            windowBackground = new class_2960("lunali", "textures/gui/choose_origin.png");
        }
        CustomOriginScreens.register(id.toString(), windowBackground);

        // Handle block background
        class_2960 blockBackground;
        if (jsonObject.has("block_background")) {
            String blockBackgroundStr = jsonObject.get("block_background").getAsString();
            // Uses the same split rule as the window background, but the default here is the dirt
            // block texture instead of the lunali window texture.
            String[] parts = blockBackgroundStr.split(":", 2);
            if (parts.length == 2) {
                blockBackground = new class_2960(parts[0], parts[1]);
            } else {
                // Report the error and use the default
                System.out.println("Invalid 'block_background' format for origin: " + id);
                blockBackground = new class_2960("minecraft", "textures/block/dirt.png");
            }
        } else {
            // Default block background if none specified
            blockBackground = new class_2960("minecraft", "textures/block/dirt.png");
        }
        CustomOriginScreens.registerBlockBackground(id.toString(), blockBackground);
    }
}
