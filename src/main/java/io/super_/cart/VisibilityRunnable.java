/*
 * Runnable that applies the given action to the view only if it was built with visible set to
 * true; otherwise it does nothing.
 */
package io.super_.cart;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class VisibilityRunnable implements Runnable {
    public final boolean visible;
    public final Function1 action;
    public final View view;

    public VisibilityRunnable(boolean visible, Function1 visibleAction, View view) {
        this.visible = visible;
        this.action = visibleAction;
        this.view = view;
    }

    @Override
    public final void run() {
        Function1 visibleAction = action;
        View target = this.view;
        // Both captured values are null-checked before use, even when visible is false.
        ImageLoader.checkParamNotNull(visibleAction, "$visibleAction");
        ImageLoader.checkParamNotNull(target, "$this_changeAlphaAndVisibilityWithAnimation");
        if (visible) {
            visibleAction.invoke(target);
        }
    }
}
