/*
 * Supplies a time in milliseconds through getTimeMillis; each implementation decides which clock
 * backs it.
 */
package io.super_.cart;

public interface TimeSource {
    long getTimeMillis();
}
