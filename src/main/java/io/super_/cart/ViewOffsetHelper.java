/*
 * Keeps a view at a set offset from its recorded layout position.
 */
package io.super_.cart;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewOffsetHelper {
    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    public int offsetLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    /**
     * Shifts by the target offset minus the current drift: with layoutTop 100, offsetTop 20 and
     * top now 110, the view moves by 10 to 120.
     */
    public final void updateOffsets() {
        int i = this.offsetTop;
        View view = this.view;
        int top = i - (view.getTop() - this.layoutTop);
        view.offsetTopAndBottom(top);
        view.offsetLeftAndRight(this.offsetLeft - (view.getLeft() - this.layoutLeft));
    }
}
