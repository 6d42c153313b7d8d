/*
 * Client entry point: installs the per-tick key remapping handler, gives the lag hitbox entity
 * type a renderer that draws nothing, and registers one key binding.
 */
package luna.lunali;

import luna.lunali.entity.LunaliEntitys;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_304;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class LunaliClient implements ClientModInitializer{

    @Override
    public void onInitializeClient() {
        LunaliClientInputHandler.register();
        EntityRendererRegistry.register(LunaliEntitys.LAG_HITBOX_ENTITY, LagHitboxRenderer::new);
    }

    /**
     * Registered during static initialisation, before onInitializeClient runs, and bound to the 0
     * key by default.
     */
    public static class_304 nullary = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.lunali.nullary",
            GLFW.GLFW_KEY_0,
            "category.origins"
    ));
}
