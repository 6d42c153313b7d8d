// Stand-in for Calio's SerializableDataTypes.
package io.github.apace100.calio.data;

import com.google.gson.*;

import net.minecraft.*;

public final class SerializableDataTypes {
    public static final SerializableDataType<Integer> INT = new SerializableDataType<>(JsonElement::getAsInt);
    public static final SerializableDataType<Boolean> BOOLEAN = new SerializableDataType<>(JsonElement::getAsBoolean);
    public static final SerializableDataType<Float> FLOAT = new SerializableDataType<>(JsonElement::getAsFloat);
    public static final SerializableDataType<Double> DOUBLE = new SerializableDataType<>(JsonElement::getAsDouble);
    public static final SerializableDataType<String> STRING = new SerializableDataType<>(JsonElement::getAsString);
    public static final SerializableDataType<class_2960> IDENTIFIER = new SerializableDataType<>(json -> new class_2960(json.getAsString()));
    public static final SerializableDataType<class_2561> TEXT = new SerializableDataType<>(json -> {
        // Reads only plain strings and the translate or text key, while Calio parses full JSON
        // text components with styles and extras.
        if (!json.isJsonObject()) return class_2561.method_43470(json.getAsString());
        JsonObject object = json.getAsJsonObject();
        return object.has("translate") ? class_2561.method_43471(object.get("translate").getAsString())
                : class_2561.method_43470(object.get("text").getAsString());
    });
}
