// Stand-in for Calio's SerializableDataType.
package io.github.apace100.calio.data;

import java.util.function.Function;

import com.google.gson.JsonElement;

public class SerializableDataType<T> {
    private final Function<JsonElement, T> reader;

    public SerializableDataType(Function<JsonElement, T> reader) {
        this.reader = reader;
    }

    public T read(JsonElement json) { return reader.apply(json); }
}
