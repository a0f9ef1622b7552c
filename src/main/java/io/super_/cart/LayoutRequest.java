/*
 * Wraps a view so that a requestLayout call on it can be passed around and run as a Runnable.
 */
package io.super_.cart;

import android.view.View;

public final class LayoutRequest implements Runnable {
    public final View view;

    public LayoutRequest(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.requestLayout();
    }
}
