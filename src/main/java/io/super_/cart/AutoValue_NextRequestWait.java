/*
 * Holds one wait in milliseconds as an immutable value. Equals matches any NextRequestWait with
 * the same value, read through its accessor, and hashCode folds the long into an int so that equal
 * values hash alike.
 */
package io.super_.cart;

/**
 * The value class that AutoValue generates for {@link NextRequestWait}, written out (no annotation processor runs).
 */
final class AutoValue_NextRequestWait extends NextRequestWait {

  private final long nextRequestWaitMillis;

  AutoValue_NextRequestWait(long nextRequestWaitMillis) {
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  @Override
  public long nextRequestWaitMillis() {
    return nextRequestWaitMillis;
  }

  @Override
  public String toString() {
    return "NextRequestWait{nextRequestWaitMillis=" + nextRequestWaitMillis + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NextRequestWait) {
      return this.nextRequestWaitMillis == ((NextRequestWait) o).nextRequestWaitMillis();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The high 32 bits are XORed into the low ones, as Long.hashCode does, before the mix with the
    // constant.
    return 1000003 ^ (int) ((nextRequestWaitMillis >>> 32) ^ nextRequestWaitMillis);
  }
}
