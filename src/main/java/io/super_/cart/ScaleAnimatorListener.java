/*
 * On every animation frame, copies the animator's Float value into both scaleX and scaleY of the
 * holder's target view, so the view scales evenly.
 */
package io.super_.cart;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScaleViewAnimator holder;

    public ScaleAnimatorListener(ScaleViewAnimator holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        BaseViewAnimator animator = this.holder;
        Objects.requireNonNull(animator);
        // The animated value must be a Float; any other type throws ClassCastException.
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        animator.targetView.setScaleX(floatValue);
        animator.targetView.setScaleY(floatValue);
    }
}
