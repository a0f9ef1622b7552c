/*
 * Animates a TextView's text scale between two scene states. captureStartValues and
 * captureEndValues both store the view's scaleX under CALLBACK_KEY. createAnimator reads the two
 * stored values and returns a ValueAnimator between them, whose TextScaleUpdateListener applies
 * each frame to the end view on both axes.
 */
package io.super_.cart;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import java.util.Map;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

/**
 * Кастомный плавный переход изменения размера текста
 */
public final class TextScaleTransition extends Transition {

    public final void captureValues(TransitionValues transitionValues) {
        // Views that are not TextViews store nothing, and createAnimator returns null for them.
        if (!(transitionValues.view instanceof TextView)) return;
        final TextView textView = (TextView) transitionValues.view;
        final Map values = transitionValues.values;
        final String key = CALLBACK_KEY;
        // Only scaleX is captured; the listener later sets both axes to the same value.
        final Float scale = Float.valueOf(textView.getScaleX());
        values.put(key, scale);
    }

    /**
     * Сохраняет значение для анимируемой вьюхи в указанном состоянии.
     * @param transitionValues ссылка на {@link CapturedValues} для записи в ней свойств
     */
    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        this.captureValues(transitionValues);
    }

    /**
     * Сохраняет значение для анимируемой вьюхи в указанном состоянии.
     * @param transitionValues ссылка на {@link CapturedValues} для записи в ней свойств
     */
    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        this.captureValues(transitionValues);
    }

    @Override
    public final Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // A view missing from either scene gets no animator.
        if (startValues == null || endValues == null) return null;
        if (!(startValues.view instanceof TextView)) {
            return null;
        }
        if (!(endValues.view instanceof TextView)) {
            return null;
        }
        final TextView endV = (TextView) endValues.view;
        final Map startMap = startValues.values;
        final String key = CALLBACK_KEY;
        // A missing stored scale counts as 1.0, the unscaled size.
        float sizeStart = startMap.get(key) != null ? (Float) startValues.values.get(key) : 1.0F;
        final float sizeEnd = endValues.values.get(key) != null ? (Float) endValues.values.get(key) : 1.0F;
        // Equal scales, such as 1.0 to 1.0, need no animation, so null is returned.
        if (sizeStart == sizeEnd) return null;
        final ValueAnimator animator =
                ValueAnimator.ofFloat(sizeStart, sizeEnd);
        animator.addUpdateListener(new TextScaleUpdateListener(endV));
        return animator;
    }

    /**
     * Shared key in TransitionValues.values for the captured scale.
     */
    private static final String CALLBACK_KEY = "android:textscale:scale";

}
