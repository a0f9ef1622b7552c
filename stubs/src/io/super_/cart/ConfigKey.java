/*
 * Stand-in for the Mindbox Android SDK's read of one string preference (the block that
 * InAppConfigProvider runs through the SDK's exception handler), which no Maven registry serves.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function0;

/** Reads the string stored under key in the SDK's preferences; defaultValue when there is none. */
public final class ConfigKey implements Function0<String> {

    public final String key;
    public final String defaultValue;

    public ConfigKey(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public String invoke() {
        return SdkPreferences.getString(key, defaultValue);
    }
}
