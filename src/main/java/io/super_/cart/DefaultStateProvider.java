/*
 * Gives implementers a default view state, NONE unless they override it.
 */
package io.super_.cart;

public interface DefaultStateProvider {
    default DefaultViewState getDefaultValue() {
        return DefaultViewState.Companion.NONE;
    }
}
