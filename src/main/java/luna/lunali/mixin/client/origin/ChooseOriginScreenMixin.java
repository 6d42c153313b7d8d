package luna.lunali.mixin.client.origin;

import io.github.apace100.origins.screen.ChooseOriginScreen;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import luna.lunali.OriginLayerManager;
import luna.lunali.ScreenHistory;
import luna.lunali.mixin.client.ScreenAccessorMixin;
import luna.lunali.network.ClientNetwork;
import luna.lunali.origin.CustomOriginScreens;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Attach a back button to ChooseOriginScreen and tell the server to clear the selected origin
 * when the player presses back. Behavior:
 *  - tries to extract an origin layer identifier from the screen via reflection
 *  - sends a "clear origin" C2S packet for that layer
 *  - then returns the player to the previous screen
 */
@Environment(EnvType.CLIENT)
@Mixin(ChooseOriginScreen.class)
public abstract class ChooseOriginScreenMixin {

    /**
     * The lunali$ prefix matters: extractLayerIdentifier skips fields starting with it when
     * scanning the screen's declared fields.
     */
    @Unique private class_4185 lunali$backButton;
    @Unique private class_2960 lunali$backButtonTexture;
    @Unique private int lunali$backButtonX;
    @Unique private int lunali$backButtonY;

    /**
     * Add the back button at the end of init.
     */
    @Inject(method = "init", at = @At("TAIL"))
    private void addBackButton(CallbackInfo ci) {
        final int btnHeight = 20;
        final int btnWidth = 20;

        final int scaledWidth = class_310.method_1551().method_22683().method_4486();
        final int scaledHeight = class_310.method_1551().method_22683().method_4502();

        // texture for inside the button
        this.lunali$backButtonTexture = new class_2960("lunali", "textures/gui/back_button.png");

        // button position, left of the screen center
        this.lunali$backButtonX = (scaledWidth / 2) - 150;
        // Y example: a scaled height of 240 puts the top edge at 240 - 20 - 5 = 215. X is width/2
        // - 150, so a width of 480 gives 90.
        this.lunali$backButtonY = scaledHeight - btnHeight - 5; // bottom area

        // reference to the current screen (so we can pop / safely operate)
        final class_437 currentScreenRef = (class_437) (Object) this;

        // Build an empty button (we will draw texture manually)
        this.lunali$backButton = class_4185.method_46430(class_2561.method_43470(" "), (button) -> {
            // When clicked: client-side attempt to determine layer id and send a clear packet to server.

            class_2960 previousLayerId = extractLayerIdentifier((ChooseOriginScreen) currentScreenRef);

            // A null id means reflection found nothing, so no packet is sent and the screen stays
            // open.
            if (previousLayerId == null) {
                // No layer id found: don't send an invalid id, do nothing.
                return;
            }

            // Ensure a player exists before sending (avoid NPE when not in session)
            class_310 mc = class_310.method_1551();
            // Without a player there is nothing to send the packet through, so the click does
            // nothing.
            if (mc.field_1724 == null) {
                // Not in a session — just bail.
                return;
            }

            // Sent right away; only the screen change below is deferred to the client thread
            // through execute.
            ClientNetwork.sendClearOrigin(previousLayerId);

            // Schedule on the client main thread: find the previous screen and reopen it.
            mc.execute(() -> {
                // pop (safe) current screen and open previous
                class_437 prev = OriginLayerManager.getPreviousScreen(currentScreenRef);
                // Falls back to the global history when the layer manager has no earlier screen;
                // prev can still be null after this.
                if (prev == null) prev = ScreenHistory.getPreviousScreen();
                // Popped before method_1507, so MinecraftClientMixin sees the manager without this
                // screen when the change arrives.
                OriginLayerManager.pop(currentScreenRef);
                mc.method_1507(prev);
            });
        }).method_46434(lunali$backButtonX, lunali$backButtonY, btnWidth, btnHeight).method_46431();

        // add drawable via accessor mixin (screen.addDrawableChild is protected)
        ((ScreenAccessorMixin) this).lunali$addDrawableChild(this.lunali$backButton);

        // keep the OriginLayerManager semantics (so other code can use it if necessary)
        if (!OriginLayerManager.contains((class_437) (Object) this)) {
            // The contains check stops a repeated init from pushing the same screen twice.
            OriginLayerManager.push((class_437) (Object) this);
        }
    }

    /**
     * Try to find an identifier for the current origin layer screen using reflection.
     * Returns null if not found.
     */
    @Unique
    private static class_2960 extractLayerIdentifier(ChooseOriginScreen screen) {
        // Only fields declared on the runtime class are scanned, not inherited ones. The first
        // match wins, in whatever order getDeclaredFields returns.
        try {
            Class<?> cls = screen.getClass();
            for (Field f : cls.getDeclaredFields()) {
                f.setAccessible(true);
                Object val = f.get(screen);
                if (val == null) continue;

                // skip fields added by this mixin
                String name = f.getName();
                // Skips this mixin's own fields, such as the back-button texture identifier.
                if (name.startsWith("lunali$")) continue;

                // If the field is already an Identifier, use it (but avoid texture ids accidentally)
                if (val instanceof class_2960) {
                    // heuristics: avoid accidentally picking up texture / gui ids
                    class_2960 idVal = (class_2960) val;
                    String pathLower = idVal.method_12832();
                    // Any identifier whose path contains "textures" or "gui" is passed over, e.g.
                    // lunali:textures/gui/back_button.png.
                    if (pathLower.contains("textures") || pathLower.contains("gui")) continue;
                    return idVal;
                }

                // If the field is an object that contains something Identifier-like, try to pull via known methods
                Class<?> vcls = val.getClass();
                // check for classes likely to be a layer
                if (vcls.getName().toLowerCase().contains("originlayer") || vcls.getName().toLowerCase().contains("layer")) {
                    // try some common field / method names
                    for (String candidate : new String[] {"id", "identifier", "layerId"}) {
                        try {
                            Field idf = vcls.getDeclaredField(candidate);
                            idf.setAccessible(true);
                            Object foundId = idf.get(val);
                            if (foundId instanceof class_2960) return (class_2960) foundId;
                        } catch (NoSuchFieldException ignored) {}
                    }
                    // getMethod finds only public methods, inherited ones included, while
                    // getDeclaredField above sees only fields declared on vcls itself.
                    for (String mname : new String[] {"getId", "getIdentifier", "id"}) {
                        try {
                            Method m = vcls.getMethod(mname);
                            Object foundId = m.invoke(val);
                            if (foundId instanceof class_2960) return (class_2960) foundId;
                        } catch (NoSuchMethodException ignored) {}
                    }
                }
            }
        } catch (Throwable t) {
            // Any uncaught reflection failure, such as an inaccessible field or a throwing getter,
            // ends the whole scan and returns null.
            t.printStackTrace();
        }
        return null;
    }

    /**
     * The screen draws its background first and its window second; both take the textures that
     * OriginMixin recorded for the origin shown.
     */
    @ModifyArg(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_25290(Lnet/minecraft/class_2960;IIFFIIII)V", ordinal = 0))
    private class_2960 useBlockBackground(class_2960 texture) {
        return CustomOriginScreens.getBlockBackground(((ChooseOriginScreen) (Object) this).getCurrentOrigin().getIdentifier().toString());
    }

    @ModifyArg(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_25290(Lnet/minecraft/class_2960;IIFFIIII)V", ordinal = 1))
    private class_2960 useWindowBackground(class_2960 texture) {
        return CustomOriginScreens.getBackground(((ChooseOriginScreen) (Object) this).getCurrentOrigin().getIdentifier().toString());
    }

    @Inject(method = "render", at = @At("TAIL"))
    private void drawBackButtonTexture(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // Null until init has run, so a render before init draws nothing extra.
        if (this.lunali$backButtonTexture == null) return;

        // Draw our back texture at the button location.
        context.method_25290(this.lunali$backButtonTexture,
                lunali$backButtonX, lunali$backButtonY,
                0.0F, 0.0F, 20, 20, 20, 20);
    }

}
