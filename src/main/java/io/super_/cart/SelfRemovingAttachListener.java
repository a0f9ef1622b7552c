/*
 * One-shot attach listener. On the first attach it unregisters itself and passes the view to
 * ViewCompatBridge.attachHandler; detach events are ignored.
 */
package io.super_.cart;

import android.view.View;

import java.util.WeakHashMap;

public final class SelfRemovingAttachListener implements View.OnAttachStateChangeListener {
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        // Removing the listener first means later re-attachments of the same view do not call
        // handleAttach again.
        view.removeOnAttachStateChangeListener(this);
        WeakHashMap<View, ViewAnimatorWrapper> weakHashMap = ViewCompatBridge.animatorMap;
        ViewCompatBridge.attachHandler.handleAttach(view);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
