// Stand-in for Minecraft's SimpleRegistry.
package net.minecraft;

import java.util.*;

public class class_2370<T> implements class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    /**
     * Rejects only duplicate ids; Minecraft also rejects duplicate entries and frozen registries.
     */
    void add(class_2960 id, T entry) {
        if (entries.containsKey(id)) throw new IllegalStateException("Adding duplicate key '" + id + "' to registry");
        entries.put(id, entry);
        ids.put(entry, id);
    }

    @Override public T method_10223(class_2960 id) { return entries.get(id); }

    @Override public class_2960 method_10221(T entry) { return ids.get(entry); }

    @Override public boolean method_10250(class_2960 id) { return entries.containsKey(id); }

    @Override public Set<class_2960> method_10235() { return entries.keySet(); }
}
