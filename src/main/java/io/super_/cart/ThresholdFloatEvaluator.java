/*
 * Float animation evaluator that interpolates linearly, then snaps any result below 0.1 to 0.
 */
package io.super_.cart;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class ThresholdFloatEvaluator implements TypeEvaluator {
    public FloatEvaluator floatEvaluator;

    public ThresholdFloatEvaluator() {
        this.floatEvaluator = new FloatEvaluator();
    }

    public Object evaluate(
            float fraction,
            Object startValue,
            Object endValue
    ) {
        float value = floatEvaluator.evaluate(fraction, (Float) startValue, (Float) endValue);
        // For example, from 0 to 1 at fraction 0.05 the value is 0.05, reported as 0, while
        // exactly 0.1 passes through. Negative results such as -0.5 also become 0.
        if (Float.compare(value, 0.1F) < 0) {
            value = 0.0F;
        }
        return Float.valueOf(value);
    }
}
