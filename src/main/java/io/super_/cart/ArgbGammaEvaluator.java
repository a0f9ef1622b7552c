/*
 * Blends two packed ARGB colors in linear light: color channels are scaled to 0..1 and raised to
 * the power 2.2, interpolated, then raised to 1/2.2 and rescaled to 0..255, while alpha is
 * interpolated directly. The shared INSTANCE holds no state.
 */
package io.super_.cart;

import android.animation.TypeEvaluator;
import com.google.android.material.math.MathUtils;

public final class ArgbGammaEvaluator implements TypeEvaluator<Integer> {
    public static final ArgbGammaEvaluator INSTANCE = new ArgbGammaEvaluator();

    @Override // android.animation.TypeEvaluator
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        int i = startValue.intValue();
        float sa = ((float) ((i >> 24) & 255)) / 255.0f;
        float sr = (float) Math.pow((double) (((float) ((i >> 16) & 255)) / 255.0f), 2.2d);
        float sg = (float) Math.pow((double) (((float) ((i >> 8) & 255)) / 255.0f), 2.2d);
        float sb = (float) Math.pow((double) (((float) (i & 255)) / 255.0f), 2.2d);
        int i2 = endValue.intValue();
        float ea = ((float) ((i2 >> 24) & 255)) / 255.0f;
        float er = (float) Math.pow((double) (((float) ((i2 >> 16) & 255)) / 255.0f), 2.2d);
        float eg = (float) Math.pow((double) (((float) ((i2 >> 8) & 255)) / 255.0f), 2.2d);
        float eb = (float) Math.pow((double) (((float) (i2 & 255)) / 255.0f), 2.2d);
        float a = MathUtils.lerp(sa, ea, fraction);
        float r = MathUtils.lerp(sr, er, fraction);
        float g = MathUtils.lerp(sg, eg, fraction);
        float b = MathUtils.lerp(sb, eb, fraction);
        // Each channel is rounded and shifted back into place. Example: black 0xFF000000 to white
        // 0xFFFFFFFF at 0.5 gives linear 0.5 per channel, 0.5^0.4545 ≈ 0.73, times 255 ≈ 186, so
        // the result is 0xFFBABABA instead of a plain midpoint near 0x80.
        return Integer.valueOf((Math.round(a * 255.0f) << 24) | (Math.round(((float) Math.pow((double) r, 0.45454545454545453d)) * 255.0f) << 16) | (Math.round(((float) Math.pow((double) g, 0.45454545454545453d)) * 255.0f) << 8) | Math.round(((float) Math.pow((double) b, 0.45454545454545453d)) * 255.0f));
    }
}
