/*
 * Callback interface whose only method receives a single value typed as Object.
 */
package io.super_.cart;

public interface ObjectConsumer {
    void accept(Object value);
}
