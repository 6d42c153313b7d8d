/*
 * Other code casts a class_437 instance to this interface and calls lunali$addDrawableChild. Mixin
 * routes that call to addDrawableChild and returns its result typed as T.
 */
package luna.lunali.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_364;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Invoker accessor to call protected Screen#addDrawableChild
 */
@Environment(EnvType.CLIENT)
@Mixin(class_437.class)
public interface ScreenAccessorMixin {
    @Invoker("addDrawableChild")
    <T extends class_364> T lunali$addDrawableChild(T element);
}
