/*
 * Wraps a runner and a key as a Callable, so the runner's static run step can go wherever a
 * Callable is accepted; call always returns null.
 */
package io.super_.cart;

import java.util.concurrent.Callable;

public final class DeferredAction implements Callable {
    public final DeferredActionRunner owner;
    public final String key;

    public DeferredAction(DeferredActionRunner owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object call() {
        DeferredActionRunner.run(owner, key);
        return null;
    }
}
