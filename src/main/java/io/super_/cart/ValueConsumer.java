/*
 * Single-method callback that takes one value of type T and returns nothing.
 */
package io.super_.cart;

public interface ValueConsumer<T> {
    void accept(T t);
}
