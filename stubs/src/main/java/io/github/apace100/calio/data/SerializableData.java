// Stand-in for Calio's SerializableData.
package io.github.apace100.calio.data;

import java.util.*;

import com.google.gson.*;

import net.minecraft.class_2960;

public class SerializableData {
    private record Field<T>(SerializableDataType<T> type, boolean optional, T defaultValue) { }

    private final Map<String, Field<?>> fields = new LinkedHashMap<>();

    public <T> SerializableData add(String name, SerializableDataType<T> type) {
        fields.put(name, new Field<>(type, false, null));
        return this;
    }

    public <T> SerializableData add(String name, SerializableDataType<T> type, T defaultValue) {
        fields.put(name, new Field<>(type, true, defaultValue));
        return this;
    }

    public Instance read(JsonObject json) {
        Instance instance = new Instance();
        fields.forEach((name, field) -> {
            if (json.has(name)) instance.set(name, field.type().read(json.get(name)));
            else if (field.optional()) instance.set(name, field.defaultValue());
            else throw new JsonSyntaxException("JSON requires field: " + name);
        });
        return instance;
    }

    public static class Instance {
        private final Map<String, Object> data = new HashMap<>();

        public void set(String name, Object value) { data.put(name, value); }

        public boolean isPresent(String name) { return data.get(name) != null; }

        public Object get(String name) {
            if (!data.containsKey(name)) throw new IllegalArgumentException("Tried to get field \"" + name + "\" from data, which did not exist.");
            return data.get(name);
        }

        public int getInt(String name) { return ((Number) get(name)).intValue(); }

        public float getFloat(String name) { return ((Number) get(name)).floatValue(); }

        public double getDouble(String name) { return ((Number) get(name)).doubleValue(); }

        public boolean getBoolean(String name) { return (Boolean) get(name); }

        public String getString(String name) { return (String) get(name); }

        public class_2960 getId(String name) { return (class_2960) get(name); }
    }
}
