// Stand-in for Calio's SerializableDataType.
package io.github.apace100.calio.data;

import java.util.function.Function;

import com.google.gson.JsonElement;

public record SerializableDataType<T>(Function<JsonElement, T> reader) {
    public T read(JsonElement json) { return reader.apply(json); }
}
