/*
 * AutoValue value type holding a timestamp, an attempt count and a token, built through its
 * generated builder.
 */
package io.super_.cart;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Session {

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Session build();

        public abstract Builder setTimestamp(long timestamp);

        public abstract Builder setAttempts(int attempts);

        public abstract Builder setToken(String token);
    }

    public abstract long timestamp();

    public abstract int attempts();

    public abstract String token();

    /**
     * Presets timestamp to 0; attempts and token must still be set, because AutoValue's build
     * rejects unset properties.
     */
    public static Builder builder() {
        AutoValue_Session.Builder builder = new AutoValue_Session.Builder();
        builder.setTimestamp(0L);
        return builder;
    }
}
