/*
 * Future that also takes listeners, each paired with an Executor.
 */
package io.super_.cart;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableTask<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
