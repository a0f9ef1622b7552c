/*
 * Contract for objects that test a value with matches and describe in text what they match.
 */
package io.super_.cart;

public interface Matchable<T> extends EmptyMarker2, Marker4 {
    String describe();

    boolean matches(Object obj);
}
