/*
 * Holds a timestamp, an attempt count and a non-null token as an immutable value. The nested
 * Builder collects them one setter at a time, and build() checks that each one was set before it
 * calls the private constructor, which only the builder can reach.
 */
package io.super_.cart;

/**
 * The value class and builder that AutoValue generates for {@link Session}, written out (no annotation processor runs).
 */
final class AutoValue_Session extends Session {

  private final long timestamp;
  private final int attempts;
  private final String token;

  private AutoValue_Session(long timestamp, int attempts, String token) {
    this.timestamp = timestamp;
    this.attempts = attempts;
    this.token = token;
  }

  @Override
  public long timestamp() {
    return timestamp;
  }

  @Override
  public int attempts() {
    return attempts;
  }

  @Override
  public String token() {
    return token;
  }

  @Override
  public String toString() {
    return "Session{timestamp=" + timestamp + ", attempts=" + attempts + ", token=" + token + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Session) {
      Session that = (Session) o;
      // The token is compared with equals rather than ==, and it is never null because setToken
      // rejects null.
      return this.timestamp == that.timestamp()
          && this.attempts == that.attempts()
          && this.token.equals(that.token());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is XORed in and the running value is multiplied by 1000003, so the order of the
    // fields changes the hash.
    int h = 1000003;
    h ^= (int) ((timestamp >>> 32) ^ timestamp);
    h *= 1000003;
    h ^= attempts;
    h *= 1000003;
    h ^= token.hashCode();
    return h;
  }

  /** The builder; build() fails, as AutoValue's does, while a property has no value. */
  static final class Builder extends Session.Builder {
    /**
     * Boxed types let null mean not yet set, which build() checks; primitives would default to
     * zero and hide a missing value.
     */
    private Long timestamp;
    private Integer attempts;
    private String token;

    Builder() {
    }

    @Override
    public Session.Builder setTimestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    @Override
    public Session.Builder setAttempts(int attempts) {
      this.attempts = attempts;
      return this;
    }

    @Override
    public Session.Builder setToken(String token) {
      if (token == null) {
        throw new NullPointerException("Null token");
      }
      this.token = token;
      return this;
    }

    @Override
    public Session build() {
      String missing = "";
      if (this.timestamp == null) {
        missing += " timestamp";
      }
      if (this.attempts == null) {
        missing += " attempts";
      }
      if (this.token == null) {
        missing += " token";
      }
      if (!missing.isEmpty()) {
        // Each missing property adds its name, so a builder with only the token set throws Missing
        // required properties: timestamp attempts.
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Session(this.timestamp, this.attempts, this.token);
    }
  }
}
