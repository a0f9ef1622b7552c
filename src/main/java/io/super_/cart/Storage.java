/*
 * Store read by position and type, with removal by position, clearing, adding and state access.
 */
package io.super_.cart;

public interface Storage {
    void removeAt(int i);

    void clear();

    <T> T getValue(int i, Class<T> cls);

    Object getState();

    <T> void put(T t);
}
