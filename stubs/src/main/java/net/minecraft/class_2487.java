// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.*;

public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public void method_10569(String key, int value) { values.put(key, value); }

    public int method_10550(String key) { return values.get(key) instanceof Integer i ? i : 0; }

    public void method_10582(String key, String value) { values.put(key, value); }

    public String method_10558(String key) { return values.get(key) instanceof String s ? s : ""; }

    public void method_10539(String key, int[] value) { values.put(key, value); }

    public int[] method_10561(String key) { return values.get(key) instanceof int[] a ? a : new int[0]; }

    public void method_25927(String key, UUID uuid) {
        long most = uuid.getMostSignificantBits(), least = uuid.getLeastSignificantBits();
        method_10539(key, new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    public UUID method_25926(String key) {
        int[] a = method_10561(key);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public boolean method_25928(String key) { return values.get(key) instanceof int[] a && a.length == 4; }

    /**
     * Only type ids 3, 8 and 11 are recognised here; Minecraft handles every NBT type, including
     * 99 for any number.
     */
    public boolean method_10573(String key, int type) {
        Object value = values.get(key);
        return switch (type) {
            case 3 -> value instanceof Integer;
            case 8 -> value instanceof String;
            case 11 -> value instanceof int[];
            default -> false;
        };
    }
}
