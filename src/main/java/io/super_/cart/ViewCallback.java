/*
 * Callback a view receives when checkout error data is ready, and on start and stop.
 */
package io.super_.cart;

public interface ViewCallback {
    void onDataReady(CheckoutErrorData dataState);

    void onStart();

    void onStop();
}
