/*
 * Touch listener that forwards touches to a gesture detector only while the touched view is
 * checked, and reports the event as unhandled otherwise.
 */
package io.super_.cart;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

public final class CheckableGestureListener implements View.OnTouchListener {
    public final GestureDetector detector;

    public CheckableGestureListener(GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled;
        // only a checked view passes its touches to the detector
        if (((Checkable)view).isChecked()) {
            handled = this.detector.onTouchEvent(event);
        } else {
            handled = false;
        }

        return handled;
    }
}
