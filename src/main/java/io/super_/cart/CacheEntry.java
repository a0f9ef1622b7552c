/*
 * Immutable value with a title and start and end numbers; AutoValue generates the implementation.
 */
package io.super_.cart;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CacheEntry {
    public abstract String title();

    public abstract long start();

    public abstract long end();
}
