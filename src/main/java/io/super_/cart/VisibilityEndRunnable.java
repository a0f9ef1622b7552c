/*
 * Runs once a visibility animation ends, with all four values captured at construction; the hide
 * step depends on the flag, while the end callback does not.
 */
package io.super_.cart;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * End action of ViewExtensions.setVisible: hides the view after a fade-out, then calls onAnimationEnd.
 */
public final class VisibilityEndRunnable implements Runnable {
    public final boolean visible;
    public final Function1 invisibleAction;
    public final View view;
    public final Function0 onAnimationEnd;

    public VisibilityEndRunnable(boolean visible, Function1 invisibleAction, View view, Function0 onAnimationEnd) {
        this.visible = visible;
        this.invisibleAction = invisibleAction;
        this.view = view;
        this.onAnimationEnd = onAnimationEnd;
    }

    @Override
    public final void run() {
        // Each captured reference passes checkParamNotNull before either action runs.
        ImageLoader.checkParamNotNull(invisibleAction, "$invisibleAction");
        ImageLoader.checkParamNotNull(view, "$this_changeAlphaAndVisibilityWithAnimation");
        ImageLoader.checkParamNotNull(onAnimationEnd, "$onAnimationEnd");
        // Only a fade-out (visible is false) hands the view to invisibleAction; a fade-in leaves
        // the view as the animation left it.
        if (!visible) {
            invisibleAction.invoke(view);
        }
        // Called in both cases, after any hide, so the end callback sees the final visibility.
        onAnimationEnd.invoke();
    }
}
