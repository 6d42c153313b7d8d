// Stand-in for Minecraft's InputUtil.
package net.minecraft;

import java.util.*;

public class class_3675 {
    public static final int field_31947 = 32;
    public static final class_306 field_16237 = class_307.field_1668.method_1447(-1);

    public static class_306 method_15981(String translationKey) {
        class_306 known = class_306.field_1664.get(translationKey);
        if (known != null) return known;
        for (class_307 type : class_307.values()) {
            String prefix = type.field_1673 + ".";
            if (!translationKey.startsWith(prefix)) continue;
            String name = translationKey.substring(prefix.length());
            for (int code = -1; code < 512; code++) {
                if (type.nameOf(code).equals(name)) return type.method_1447(code);
            }
        }
        throw new IllegalArgumentException("Unknown key name: " + translationKey);
    }

    public static boolean method_15987(long handle, int code) {
        class_1041 window = class_310.method_1551().method_22683();
        return window.method_4490() == handle && window.isKeyDown(code);
    }

    public static final class class_306 {
        private static final Map<String, class_306> field_1664 = new HashMap<>();
        private final String field_1663;
        private final class_307 field_1666;
        private final int field_1665;

        private class_306(String translationKey, class_307 type, int code) {
            this.field_1663 = translationKey;
            this.field_1666 = type;
            this.field_1665 = code;
        }

        public String method_1441() { return field_1663; }

        public class_307 method_1442() { return field_1666; }

        public int method_1444() { return field_1665; }
    }

    public enum class_307 {
        field_1668("key.keyboard"), field_1671("scancode"), field_1672("key.mouse");

        private final String field_1673;

        class_307(String name) {
            this.field_1673 = name;
        }

        public class_306 method_1447(int code) {
            String key = field_1673 + "." + nameOf(code);
            return class_306.field_1664.computeIfAbsent(key, k -> new class_306(k, this, code));
        }

        private String nameOf(int code) {
            if (this == field_1672) return code >= 0 && code <= 2 ? new String[] {"left", "right", "middle"}[code] : String.valueOf(code + 1);
            if (this == field_1671) return String.valueOf(code);
            if (code == ' ') return "space";
            if (code >= '0' && code <= '9' || code >= 'A' && code <= 'Z') return String.valueOf((char) code).toLowerCase();
            // Keyboard keys other than space, digits and letters get a made-up codeN name here, so
            // Minecraft names such as key.keyboard.left.shift are unknown.
            return code < 0 ? "unknown" : "code" + code;
        }
    }
}
