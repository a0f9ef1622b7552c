/*
 * Passes unhandled key events to a KeyEventCallback, ignoring the view and the event, and returns
 * its handle() result as whether the event was consumed.
 */
package io.super_.cart;

import android.view.KeyEvent;
import android.view.View;

public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {
    public final ViewCompatUtils.KeyEventCallback handler;

    public UnhandledKeyListener(ViewCompatUtils.KeyEventCallback handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        return this.handler.handle();
    }
}
