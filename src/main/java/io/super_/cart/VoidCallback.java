/*
 * Callback interface with a single run method taking no arguments and returning nothing.
 */
package io.super_.cart;

public interface VoidCallback<C> {
    void run();
}
