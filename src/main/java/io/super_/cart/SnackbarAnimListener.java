/*
 * Animator listener for a snackbar animation that passes the animation's start and end on to the
 * snackbar's own callbacks.
 */
package io.super_.cart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarAnimListener extends AnimatorListenerAdapter {
    public final int animationMode;
    public final BaseTransientBottomBar snackbar;

    public SnackbarAnimListener(BaseTransientBottomBar snackbar, int animMode) {
        this.snackbar = snackbar;
        this.animationMode = animMode;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.snackbar.e();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        snackbar.d_3.a();
    }
}
