package io.super_.cart;

import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Provider;

import java.util.Set;

public interface DependencyProvider {
    <T> Provider<T> getProvider(Qualified<T> thisKey);

    <T> Provider<Set<T>> getSetProvider(Qualified<T> thisKey);

    /**
     * Resolves through the unqualified key for the class.
     */
    default <T> T get(Class<T> type) {
        return this.getInstance(Qualified.unqualified(type));
    }

    /**
     * Returns null when no provider is registered for the key; otherwise a value produced by that
     * provider's get.
     */
    default <T> T getInstance(Qualified<T> thisKey) {
        Provider<T> provier = this.getProvider(thisKey);
        return provier != null ? provier.get() : null;
    }

    default <T> Set<T> getSet(Qualified<T> thisKey) {
        return (Set) this.getSetProvider(thisKey).get();
    }

    default <T> Provider<T> findProvider(Class<T> type) {
        return this.getProvider(Qualified.unqualified(type));
    }

    <T> ResultSource<T> getLazy(Qualified<T> thisKey);
}
