// Stand-in for Apoli's ApoliDataTypes.
package io.github.apace100.apoli.data;

import com.google.gson.*;

import io.github.apace100.apoli.power.Active;
import io.github.apace100.apoli.power.factory.action.ActionFactory;
import io.github.apace100.apoli.power.factory.condition.ConditionFactory;
import io.github.apace100.apoli.registry.ApoliRegistries;
import io.github.apace100.calio.data.SerializableDataType;

import net.minecraft.*;

public final class ApoliDataTypes {
    public static final SerializableDataType<ActionFactory<class_1297>.Instance> ENTITY_ACTION = new SerializableDataType<>(json -> {
        @SuppressWarnings("unchecked")
        ActionFactory<class_1297> factory = (ActionFactory<class_1297>) lookup(ApoliRegistries.ENTITY_ACTION, json.getAsJsonObject(), "Action");
        return factory.read(json.getAsJsonObject());
    });

    public static final SerializableDataType<ConditionFactory<class_1297>.Instance> ENTITY_CONDITION = new SerializableDataType<>(json ->
            lookup(ApoliRegistries.ENTITY_CONDITION, json.getAsJsonObject(), "Condition").read(json.getAsJsonObject()));

    public static final SerializableDataType<Active.Key> KEY = new SerializableDataType<>(json -> {
        Active.Key key = new Active.Key();
        if (json.isJsonObject()) {
            key.key = json.getAsJsonObject().get("key").getAsString();
            key.continuous = json.getAsJsonObject().has("continuous") && json.getAsJsonObject().get("continuous").getAsBoolean();
        } else {
            key.key = json.getAsString();
        }
        return key;
    });

    private static <T> T lookup(class_2378<T> registry, JsonObject json, String kind) {
        class_2960 type = new class_2960(json.get("type").getAsString());
        T factory = registry.method_10223(type);
        if (factory == null) throw new JsonSyntaxException(kind + " type \"" + type + "\" is not defined.");
        return factory;
    }
}
