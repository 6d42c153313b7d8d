// Stand-in for Origins' main class.
package io.github.apace100.origins;

import net.minecraft.class_2960;

public class Origins {
    public static final String MODID = "origins";

    public static class_2960 identifier(String path) { return new class_2960(MODID, path); }
}
