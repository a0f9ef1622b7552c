/*
 * Stand-in for the Mindbox Android SDK's write of one boolean preference (the block that
 * DebugModeToggleAction runs through the SDK's exception handler), which no Maven registry serves.
 */
package io.super_.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Stores value under key in the SDK's preferences. */
public final class BooleanPreferenceWrite implements Function0<Unit> {

    public final String key;
    public final boolean value;

    public BooleanPreferenceWrite(String key, boolean value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Unit invoke() {
        SdkPreferences.putBoolean(key, value);
        return Unit.INSTANCE;
    }
}
