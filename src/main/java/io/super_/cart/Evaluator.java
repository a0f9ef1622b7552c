/*
 * Runs a Provider's computation in whatever way an implementation chooses and returns its result.
 */
package io.super_.cart;

public interface Evaluator {

    <T> T evaluate(Provider<T> provider);

    public interface Provider<T> {
        T provide();
    }

}
