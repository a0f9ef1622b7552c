package io.super_.cart;

import com.google.auto.value.AutoValue;

/**
 * AutoValue generates the concrete class with equals, hashCode and toString.
 */
@AutoValue
public abstract class AuthSource {
    public abstract AuthValue getValue();

    public abstract AuthSourceType getType();

    public enum AuthSourceType {
        UNKNOWN,
        ANDROID_FIREBASE
    }
}
