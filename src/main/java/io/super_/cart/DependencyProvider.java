/*
 * Lookup contract for dependencies keyed by TypeKey; the default methods wrap a Class in a key and
 * call getProvider or getSetProvider.
 */
package io.super_.cart;

import java.util.Set;

public interface DependencyProvider {
    <T> Factory<T> getProvider(TypeKey<T> thisKey);

    <T> Factory<Set<T>> getSetProvider(TypeKey<T> thisKey);

    default <T> T get(Class<T> type) {
        return this.getInstance(TypeKey.of(type));
    }

    default <T> T getInstance(TypeKey<T> thisKey) {
        Factory<T> provier = this.getProvider(thisKey);
        // Returns null, rather than throwing, when no provider is registered.
        return provier != null ? provier.get() : null;
    }

    default <T> Set<T> getSet(TypeKey<T> thisKey) {
        return (Set) this.getSetProvider(thisKey).get();
    }

    default <T> Factory<T> findProvider(Class<T> type) {
        return this.getProvider(TypeKey.of(type));
    }

    <T> ResultSource<T> getLazy(TypeKey<T> thisKey);
}
