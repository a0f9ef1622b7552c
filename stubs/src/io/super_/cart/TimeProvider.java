/*
 * Stand-in for the Yandex Metrica (AppMetrica) SDK's system time provider (SystemTimeProvider), which no
 * Maven registry serves in the version the app was written against. ThrottledRunner reads the wall-clock
 * time through it (the call is inlined there as System.currentTimeMillis()).
 */
package io.super_.cart;

public final class TimeProvider {

    /** The current wall-clock time in milliseconds. */
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
