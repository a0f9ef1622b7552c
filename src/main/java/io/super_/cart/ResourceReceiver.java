package io.super_.cart;

/**
 * Receives the outcome of loading a resource: the loaded resource, or a failure.
 */
public interface ResourceReceiver<T> {
    void onResourceReady(T resource);

    void onLoadFailed();
}
