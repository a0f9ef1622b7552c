/*
 * Receives the Exception that ended a failed operation through onError.
 */
package io.super_.cart;

public interface ErrorCallback {

    void onError(Exception e);
}
