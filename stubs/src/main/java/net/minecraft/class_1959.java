// Stand-in for Minecraft's Biome.
package net.minecraft;

public record class_1959(class_1959.class_1963 precipitation) {
    /**
     * Ignores pos, unlike Minecraft.
     */
    public class_1963 method_48162(class_2338 pos) { return precipitation; }

    public enum class_1963 {
        NONE, RAIN, field_9383
    }
}
