// Stand-in for Apoli's PowerFactory.
package io.github.apace100.apoli.power.factory;

import com.google.gson.JsonObject;

import io.github.apace100.apoli.data.ApoliDataTypes;
import io.github.apace100.apoli.power.*;
import io.github.apace100.calio.data.SerializableData;

import java.util.function.*;

import net.minecraft.*;

public class PowerFactory<P extends Power> {
    private final class_2960 id;
    private final SerializableData data;
    private final Constructor<P> factoryConstructor;
    private boolean hasConditions;

    public PowerFactory(class_2960 id, SerializableData data, Constructor<P> factoryConstructor) {
        this.id = id;
        this.data = data;
        this.factoryConstructor = factoryConstructor;
    }

    public PowerFactory<P> allowCondition() {
        if (!hasConditions) {
            hasConditions = true;
            data.add("condition", ApoliDataTypes.ENTITY_CONDITION, null);
        }
        return this;
    }

    public class_2960 getSerializerId() { return id; }

    public Instance read(JsonObject json) { return new Instance(data.read(json)); }

    @FunctionalInterface
    public interface Constructor<P extends Power> {
        Creator<P> apply(SerializableData.Instance data);
    }

    @FunctionalInterface
    public interface Creator<P extends Power> {
        P apply(PowerType<P> type, class_1309 entity);
    }

    public class Instance implements BiFunction<PowerType<P>, class_1309, P> {
        private final SerializableData.Instance dataInstance;

        private Instance(SerializableData.Instance dataInstance) {
            this.dataInstance = dataInstance;
        }

        @SuppressWarnings("unchecked")
        @Override
        public P apply(PowerType<P> type, class_1309 entity) {
            P power = factoryConstructor.apply(dataInstance).apply(type, entity);
            if (hasConditions && dataInstance.isPresent("condition")) power.addCondition((Predicate<class_1297>) dataInstance.get("condition"));
            return power;
        }
    }
}
