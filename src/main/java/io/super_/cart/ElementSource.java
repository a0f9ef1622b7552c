/*
 * Joins a view-state holder and a coroutine SendChannel of elements into one type.
 */
package io.super_.cart;

public interface ElementSource<E> extends ViewStateHolder, kotlinx.coroutines.channels.SendChannel<E> {
}
