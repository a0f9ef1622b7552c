/*
 * Declares access to two PairElement values, first and second.
 */
package io.super_.cart;

public interface PairProvider {

    PairElement getFirst();

    PairElement getSecond();

}
