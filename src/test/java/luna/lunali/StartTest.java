package luna.lunali;

import static org.junit.jupiter.api.Assertions.*;

import io.github.apace100.apoli.registry.ApoliRegistries;
import io.github.apace100.origins.origin.Origin;
import io.github.apace100.origins.screen.ChooseOriginScreen;

import java.io.*;
import java.util.*;

import luna.lunali.entity.LunaliEntitys;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.resource.*;
import net.minecraft.*;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

import standin.*;

class StartTest {
    @Test
    void bootRunsEntrypointsOnceRegistersEverythingAndAppliesTheMixins() throws Exception {
        Launcher.start();
        Launcher.start();
        assertEquals(List.of("main:luna.lunali.Lunali", "client:luna.lunali.LunaliClient"), StandinFabricLoader.CALLED);
        for (String id : List.of("lunali:glowing", "lunali:obfuscate", "lunali:lag_hitbox", "lunali:modify_key_press", "lunali:prevent_shaders")) {
            assertTrue(ApoliRegistries.POWER_FACTORY.method_10250(new class_2960(id)), id);
        }
        for (String ns : List.of("lunali", "origins", "apoli")) {
            assertTrue(ApoliRegistries.POWER_FACTORY.method_10250(new class_2960(ns, "action_on_death")), ns);
            assertTrue(ApoliRegistries.POWER_FACTORY.method_10250(new class_2960(ns, "game_event_listener")), ns);
            assertTrue(ApoliRegistries.ENTITY_CONDITION.method_10250(new class_2960(ns, "is_snow")), ns);
        }
        for (String id : List.of("lunali:offset", "lunali:sleep", "lunali:return_to_spawnpoint")) {
            assertTrue(ApoliRegistries.ENTITY_ACTION.method_10250(new class_2960(id)), id);
        }
        assertTrue(ApoliRegistries.ENTITY_CONDITION.method_10250(new class_2960("lunali:is_thundering")));
        assertEquals(LunaliEntitys.LAG_HITBOX_ENTITY, class_7923.field_41177.method_10223(new class_2960("lunali:lagged_hitbox")));
        assertTrue(class_5132.REGISTERED.containsKey(LunaliEntitys.LAG_HITBOX_ENTITY));
        assertEquals(ResourcePackActivationType.ALWAYS_ENABLED, ResourceManagerHelper.BUILTIN_PACKS.get(new class_2960("lunali:lunali_resources")));
        assertTrue(Arrays.stream(class_310.method_1551().field_1690.field_1839).anyMatch(k -> k.method_1431().equals("key.lunali.nullary")));
        assertTrue(EntityRendererRegistry.FACTORIES.containsKey(LunaliEntitys.LAG_HITBOX_ENTITY));

        Map<Class<?>, String> mixins = Map.of(class_3244.class, "ServerPlayNetworkHandlerMixin", class_3222.class, "ServerPlayerEntityMixin",
                class_3218.class, "ServerWorldMixin", class_1309.class, "isSleepingInBedMixin", Origin.class, "origin.OriginMixin",
                class_757.class, "client.GameRendererMixin", class_310.class, "client.MinecraftClientMixin",
                class_1007.class, "client.PlayerEntityRendererMixin", class_437.class, "client.ScreenAccessorMixin",
                ChooseOriginScreen.class, "client.origin.ChooseOriginScreenMixin");
        mixins.forEach((target, mixin) -> assertTrue(Arrays.stream(target.getDeclaredMethods()).anyMatch(m ->
                m.isAnnotationPresent(MixinMerged.class) && m.getAnnotation(MixinMerged.class).mixin().equals("luna.lunali.mixin." + mixin)), mixin));
    }

    @Test
    void launcherRunsTheExampleChat() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Launcher.main(new String[] {"example", "hi 42"});
        } finally {
            System.setOut(out);
        }
        String[] lines = printed.toString().split("\\R");
        assertEquals("Luna joined the game", lines[0]);
        assertTrue(lines[1].matches("\\[Luna system] <[^A-Za-z0-9]{4}> [^A-Za-z0-9]{2} [^A-Za-z0-9]{2}"), lines[1]);
    }
}
