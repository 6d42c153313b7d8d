// Stand-in for Apoli's ActionFactory.
package io.github.apace100.apoli.power.factory.action;

import com.google.gson.JsonObject;

import io.github.apace100.calio.data.SerializableData;

import java.util.function.*;

import net.minecraft.class_2960;

public class ActionFactory<T> {
    private final class_2960 id;
    private final SerializableData data;
    private final BiConsumer<SerializableData.Instance, T> effect;

    public ActionFactory(class_2960 id, SerializableData data, BiConsumer<SerializableData.Instance, T> effect) {
        this.id = id;
        this.data = data;
        this.effect = effect;
    }

    public class_2960 getSerializerId() { return id; }

    public Instance read(JsonObject json) { return new Instance(data.read(json)); }

    public class Instance implements Consumer<T> {
        private final SerializableData.Instance dataInstance;

        private Instance(SerializableData.Instance dataInstance) {
            this.dataInstance = dataInstance;
        }

        @Override public void accept(T t) { effect.accept(dataInstance, t); }
    }
}
