/*
 * Shared stream that also collects items, adding clear, a size flow and a boolean tryAdd.
 */
package io.super_.cart;

public interface ItemSink<T> extends SharedStream<T>, StreamCollector<T> {
    void clear();

    StateStream<Integer> sizeFlow();

    boolean tryAdd(T item);
}
