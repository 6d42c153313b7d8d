package luna.lunali;

import io.github.apace100.apoli.component.PowerHolderComponent;
import io.github.apace100.apoli.power.Active;
import io.github.apace100.apoli.power.ActiveCooldownPower;
import io.github.apace100.apoli.power.Power;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import luna.lunali.origin.powers.ModifyKey;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class LunaliClientInputHandler {

    // This map tracks the "pressed" state of our trigger keys from tick to tick
    private static final Map<String, Boolean> triggerPressedState = new HashMap<>();

    public static void register() {
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            // With no player or world the tick is skipped entirely, and triggerPressedState is not
            // updated.
            if (client.field_1724 == null || client.field_1687 == null) return;

            // This map tracks any keys that should be REPLACED by another key
            // Format: Key = Trigger Key, Value = Set of keys to be pressed
            Map<String, Set<String>> triggerToTargets = new HashMap<>();

            // This set tracks keys that should be completely REMOVED
            Set<String> removedKeys = new HashSet<>();

            // This tracks ALL keys managed by the power, to ensure we reset them if needed
            Set<String> managedKeys = new HashSet<>();


            // --- Pass 1: Discover all powers and categorize their desired actions ---
            List<ModifyKey> powers = PowerHolderComponent.getPowers(client.field_1724, ModifyKey.class);
            for (ModifyKey p : powers) {
                managedKeys.add(p.getKey());

                // A power that removes and also names a replacement is treated only as a replace.
                // A power with neither keeps its key managed but passes physical input through.
                if (p.shouldRemove() && p.getReplacement().isEmpty()) {
                    // This is a "remove" power with no replacement
                    removedKeys.add(p.getKey());
                } else {
                    // This is a "replace" power
                    p.getReplacement().ifPresent(rep -> {
                        // Several powers may share one trigger. The set holds each target key
                        // once.
                        triggerToTargets.computeIfAbsent(rep, k -> new HashSet<>()).add(p.getKey());
                    });
                }
            }

            // Drain all managed keys, to clear any stuck "presses" from last tick
            for (String k : managedKeys) {
                drainKeyPressQueue(k);
            }


            // --- Pass 2: Check for replacement triggers FIRST to see if they were just pressed ---
            Map<String, Boolean> triggerHeldNow = new HashMap<>();
            for (Map.Entry<String, Set<String>> entry : triggerToTargets.entrySet()) {
                String triggerKey = entry.getKey();
                // Read before draining, because draining resets the binding's pressed flag.
                boolean pressedNow = isKeyPressed(client, triggerKey);
                boolean wasPressed = triggerPressedState.getOrDefault(triggerKey, false);

                triggerHeldNow.put(triggerKey, pressedNow);
                drainKeyPressQueue(triggerKey); // Always drain to prevent lag buildup

                // If the key is DOWN NOW ('pressedNow') but was UP LAST tick ('!wasPressed'),
                // it means this is the exact moment of the initial press.
                if (pressedNow && !wasPressed) {
                    // Use the onUse() method to perform a single, instantaneous activation.
                    // This logic runs only once on the initial press for each target.
                    for (String target : entry.getValue()) {
                        triggerReplacementPowerOnPress(client, target);
                    }
                }

                // Update the state for the next tick's comparison.
                triggerPressedState.put(triggerKey, pressedNow);
            }


            // --- Pass 3: Drain originals that are being removed ---
            for (String key : removedKeys) {
                drainKeyPressQueue(key);
            }


            // --- Pass 4: Simulate final key states for ALL managed keys ---
            for (String target : managedKeys) {
                // Only keys that are triggers have an entry in triggerHeldNow, so a plain target
                // always gets false here.
                boolean isTriggerActive = triggerHeldNow.getOrDefault(target, false) && triggerToTargets.containsKey(target);

                boolean shouldPress;
                // Precedence is removal, then trigger suppression, then physical state. The loop
                // below can still force true for a key that is a target of a held trigger, even if
                // that key is also removed.
                if (removedKeys.contains(target)) {
                    shouldPress = false;
                } else if (isTriggerActive) {
                    // This is handled by the onUse() logic, so we always pass 'false'.
                    shouldPress = false;
                } else {
                    // Not removed, not being used as a trigger. Pass through physical input.
                    shouldPress = isKeyPressed(client, target);
                }

                // Replacement logic: If this key is a *target*, it is pressed whenever its trigger is currently held.
                for (Map.Entry<String, Set<String>> entry : triggerToTargets.entrySet()) {
                    // The first held trigger that maps to this target is enough to press it.
                    if (triggerHeldNow.getOrDefault(entry.getKey(), false) && entry.getValue().contains(target)) {
                        shouldPress = true;
                        break;
                    }
                }

                // Apply the final state for this target.
                simulatePress(target, shouldPress);
            }
        });
    }

    /**
     * Triggers the on-use action for all valid replacement powers associated with a given key.
     * @param client The Minecraft client.
     * @param originalKey The original key being pressed.
     */
    private static void triggerReplacementPowerOnPress(class_310 client, String originalKey) {
        // Drain any lagged key presses before we trigger our single action.
        drainKeyPressQueue(originalKey);
        // Strips every "key." occurrence, not only a prefix. For example, "key.lunali.nullary"
        // becomes "lunali.nullary", which is then compared with the power's key name.
        String normalized = originalKey.replace("key.", "");

        // Iterate through ability-like powers to find a match.
        PowerHolderComponent.KEY.get(client.field_1724)
                .getPowers(ActiveCooldownPower.class, false).forEach(p -> {
                    if (p.getKey() != null && normalized.equals(p.getKey().key)) {
                        p.onUse();
                    }
                });
        PowerHolderComponent.KEY.get(client.field_1724)
                .getPowers(Power.class, false).stream()
                .filter(p -> p instanceof Active && !(p instanceof ActiveCooldownPower))
                .map(p -> (Active) p)
                .forEach(p -> {
                    if (p.getKey() != null && normalized.equals(p.getKey().key)) {
                        p.onUse();
                    }
                });
    }

    /**
     * Checks if a key is currently physically pressed by the user.
     * @param client The Minecraft client.
     * @param translationKey The translation key of the keybinding.
     * @return True if the key is down, false otherwise.
     */
    private static boolean isKeyPressed(class_310 client, String translationKey) {
        // Linear scan. The first binding whose name matches decides the result.
        for (class_304 kb : client.field_1690.field_1839) {
            if (kb.method_1431().equals(translationKey)) {
                class_3675.class_306 key;
                try {
                    // An unparsable key string counts as not pressed instead of throwing.
                    key = class_3675.method_15981(kb.method_1428());
                } catch (IllegalArgumentException e) {
                    return false; // Invalid key binding
                }
                // An unbound key counts as not pressed.
                if (key == class_3675.field_16237) return false;

                long window = client.method_22683().method_4490();
                return switch (key.method_1442()) {
                    case field_1668, field_1671 ->
                            // Check keyboard keys using their specific key code.
                            class_3675.method_15987(window, key.method_1444());
                    case field_1672 ->
                            // Check mouse buttons using GLFW's function for mouse buttons.
                            key.method_1444() >= 0 && key.method_1444() <= GLFW.GLFW_MOUSE_BUTTON_LAST && GLFW.glfwGetMouseButton(window, key.method_1444()) == GLFW.GLFW_PRESS;
                };
            }
        }
        // A name with no matching binding is reported as not pressed.
        return false;
    }

    /**
     * Clears any queued key presses for a given key.
     * @param translationKey The key to drain.
     */
    private static void drainKeyPressQueue(String translationKey) {
        class_310 client = class_310.method_1551();
        for (class_304 kb : client.field_1690.field_1839) {
            if (kb.method_1431().equals(translationKey)) {
                // Loops until method_1436 returns false, which consumes every queued press. The
                // binding is then set to not pressed.
                while (kb.method_1436()) {
                    // Consume all queued presses
                }
                kb.method_23481(false);
            }
        }
    }

    /**
     * Simulates a key state (pressed or released) for a given translation key.
     * @param translationKey The key to modify.
     * @param pressed True to press the key, false to release it.
     */
    private static void simulatePress(String translationKey, boolean pressed) {
        class_310 client = class_310.method_1551();
        // We must drain the key press queue first to ensure our manual call is the only one registered.
        if (pressed) {
            // Only a press drains first, which leaves exactly the state set below. A release
            // clears the pressed state without touching the queue.
            drainKeyPressQueue(translationKey);
        }
        for (class_304 kb : client.field_1690.field_1839) {
            if (kb.method_1431().equals(translationKey)) {
                // Every binding with this name is updated, not just the first.
                kb.method_23481(pressed);
            }
        }
    }
}
