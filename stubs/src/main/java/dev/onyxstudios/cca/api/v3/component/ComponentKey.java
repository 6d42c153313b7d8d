// Stand-in for Cardinal Components' ComponentKey.
package dev.onyxstudios.cca.api.v3.component;

import java.util.*;
import java.util.function.*;

public final class ComponentKey<C> {
    private final Predicate<Object> appliesTo;
    private final Function<Object, C> factory;
    private final Map<Object, C> components = Collections.synchronizedMap(new WeakHashMap<>());

    public ComponentKey(Predicate<Object> appliesTo, Function<Object, C> factory) {
        this.appliesTo = appliesTo;
        this.factory = factory;
    }

    public C get(Object provider) {
        if (!appliesTo.test(provider)) throw new NoSuchElementException(provider + " has no such component");
        // Builds the component on first get; Cardinal Components attaches it when the provider is
        // created.
        return components.computeIfAbsent(provider, factory);
    }

    public Optional<C> maybeGet(Object provider) {
        return appliesTo.test(provider) ? Optional.of(get(provider)) : Optional.empty();
    }

    public void share(Object clientProvider, Object serverProvider) {
        components.put(clientProvider, get(serverProvider));
    }
}
