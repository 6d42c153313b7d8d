// Stand-in for Apoli's ConditionFactory.
package io.github.apace100.apoli.power.factory.condition;

import com.google.gson.JsonObject;

import io.github.apace100.calio.data.SerializableData;

import java.util.function.*;

import net.minecraft.class_2960;

public class ConditionFactory<T> {
    private final class_2960 id;
    private final SerializableData data;
    private final BiFunction<SerializableData.Instance, T, Boolean> condition;

    public ConditionFactory(class_2960 id, SerializableData data, BiFunction<SerializableData.Instance, T, Boolean> condition) {
        this.id = id;
        this.data = data;
        this.condition = condition;
    }

    public class_2960 getSerializerId() { return id; }

    public Instance read(JsonObject json) { return new Instance(data.read(json)); }

    public class Instance implements Predicate<T> {
        private final SerializableData.Instance dataInstance;

        private Instance(SerializableData.Instance dataInstance) {
            this.dataInstance = dataInstance;
        }

        /**
         * Apoli's condition factories also read an inverted flag that flips this result; this stub
         * has no such field and ignores it.
         */
        @Override public boolean test(T t) { return condition.apply(dataInstance, t); }
    }
}
