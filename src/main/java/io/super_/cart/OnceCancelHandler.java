/*
 * Cancellation handler that runs its wrapped function at most once, however many times or threads
 * invoke it.
 */
package io.super_.cart;

import kotlinx.coroutines.CancelHandler;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OnceCancelHandler extends CancelHandler {
    /**
     * newUpdater finds the field by name, so _invoked must stay a volatile int with that exact
     * name or class initialization fails.
     */
    public static final AtomicIntegerFieldUpdater invokedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(OnceCancelHandler.class, "_invoked");
    public final OneArgFunction<Throwable, UnitValue> handler;
    private volatile int _invoked;

    public OnceCancelHandler(OneArgFunction<? super Throwable, UnitValue> handler) {
        this.handler = (OneArgFunction<Throwable, UnitValue>) handler;
        this._invoked = 0;
    }

    @Override
    public final void invokeOnce(Throwable cause) {
        AtomicIntegerFieldUpdater updater = invokedUpdater;

        // Only the caller that moves the flag from 0 to 1 runs the handler; later calls see 1 and
        // do nothing.
        if (updater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(cause);
        }
    }

    @Override
    public final Object invoke(Object parameter1) {
        this.invokeOnce((Throwable) parameter1);
        return UnitValue.INSTANCE;
    }
}
