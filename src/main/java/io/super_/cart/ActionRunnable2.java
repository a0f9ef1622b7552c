/*
 * Binds an ActionHandler to one Marker10 action so that running this Runnable on any thread or
 * executor calls ActionHandler.handle with exactly that pair.
 */
package io.super_.cart;

public final class ActionRunnable2 implements Runnable {
    public final ActionHandler owner;
    public final Marker10 action;

    public ActionRunnable2(ActionHandler actionHandler, Marker10 action) {
        this.owner = actionHandler;
        this.action = action;
    }

    @Override
    public final void run() {
        ActionHandler.handle(this.owner, this.action);
    }
}
