package io.super_.cart;

/**
 * Maps a value of one type to a value of another type.
 */
public interface ItemFactory<In, Out> {

    /**
     * Maps the given value.
     */
    Out create(In in);
}
