// Stand-in for Minecraft's Text.
package net.minecraft;

public interface class_2561 {
    String getString();

    static class_5250 method_43470(String literal) { return new class_5250(literal, null); }

    static class_5250 method_43471(String key) { return new class_5250(null, key); }

    /**
     * A null string is passed on to method_43470 here, while Minecraft's Text.of gives an empty
     * text for null.
     */
    static class_2561 method_30163(String literal) { return method_43470(literal); }
}
