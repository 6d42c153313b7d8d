// Stand-in for Apoli's main class.
package io.github.apace100.apoli;

import net.minecraft.class_2960;

public class Apoli {
    public static final String MODID = "apoli";

    public static class_2960 identifier(String path) { return new class_2960(MODID, path); }
}
