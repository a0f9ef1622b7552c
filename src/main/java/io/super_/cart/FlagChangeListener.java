/*
 * Callback reporting a named flag and its new enabled state.
 */
package io.super_.cart;

public interface FlagChangeListener {
    void onFlagChanged(String flagName, boolean enabled);
}
