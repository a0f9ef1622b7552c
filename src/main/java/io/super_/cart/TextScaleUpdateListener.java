/*
 * Copies each animated Float value onto both scaleX and scaleY of one TextView, keeping the text
 * scaled evenly.
 */
package io.super_.cart;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class TextScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public TextScaleUpdateListener(TextView view)
    {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        final Object scale = valueAnimator.getAnimatedValue();
        // The cast needs an animator built from floats, as the one from ValueAnimator.ofFloat in
        // TextScaleTransition is.
        final float f = ((Float) scale).floatValue();
        view.setScaleX(f);
        view.setScaleY(f);
    }

    public final TextView view;
}
