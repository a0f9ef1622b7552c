/*
 * Static color helpers over packed ARGB ints: alpha compositing of two colors, replacing alpha,
 * and converting CIE XYZ values to clamped sRGB.
 */
package io.super_.cart;

import android.graphics.Color;

public final class ColorUtils {
    public static final ThreadLocal<double[]> buffer = new ThreadLocal<>();

    /**
     * color1 is composited over color2. The result alpha is 255 minus the product of both
     * transparencies over 255: alphas 128 and 128 give 255 - 16129/255 = 255 - 63 = 192.
     */
    public static int blend(int color1, int color2) {
        int color2Alpha = Color.alpha(color2);
        int color1Alpha = Color.alpha(color1);
        int alpha = 255 - (((255 - color1Alpha) * (255 - color2Alpha)) / 255);
        int red = blendChannel(Color.red(color1), color1Alpha, Color.red(color2), color2Alpha, alpha);
        int green = blendChannel(Color.green(color1), color1Alpha, Color.green(color2), color2Alpha, alpha);
        int blue = blendChannel(Color.blue(color1), color1Alpha, Color.blue(color2), color2Alpha, alpha);
        return Color.argb(alpha, red, green, blue);
    }

    public static int withAlpha(int color, int alpha) {
        if (0 <= alpha && alpha <= 255) {
            // Keeps the low 24 RGB bits and puts alpha in the top byte; an out-of-range alpha
            // throws instead of wrapping.
            return (16777215 & color) | ((alpha & 255) << 24);
        }
        throw new IllegalArgumentException("alpha must be between 0 and 255.");
    }

    public static int blendChannel(int color1, int alpha1, int color2, int alpha2, int alpha) {
        // A fully transparent result gets channel 0, which also avoids dividing by zero.
        if (alpha == 0) {
            return 0;
        }
        // Example: red 255 at alpha 128 over red 0 at alpha 128, with result alpha 192, gives
        // 255*255*128/(255*192) = 170.
        return ((((alpha2 * color2) * (255 - alpha1)) + ((255 * color1) * alpha1)) / (255 * alpha));
    }

    public static int xyzToRgb(double x, double y, double z) {
        // Inputs are on a 0 to 100 scale, hence the division. The matrix gives linear sRGB, the
        // sRGB transfer curve follows, and channels are clamped to 0-255.
        double d = ((3.2406d * x) + ((-1.5372d) * y) + ((-0.4986d) * z)) / 100.0d;
        double d2 = (((-0.9689d) * x) + (1.8758d * y) + (0.0415d * z)) / 100.0d;
        double d3 = ((0.0557d * x) + ((-0.204d) * y) + (1.057d * z)) / 100.0d;
        double r = d > 0.0031308d ? (1.055d * Math.pow(d, 0.4166666666666667d)) - 0.055d : d * 12.92d;
        double g = d2 > 0.0031308d ? (1.055d * Math.pow(d2, 0.4166666666666667d)) - 0.055d : d2 * 12.92d;
        double b = d3 > 0.0031308d ? (1.055d * Math.pow(d3, 0.4166666666666667d)) - 0.055d : d3 * 12.92d;
        int r2 = clampChannel((int) Math.round(r * 255.0d));
        return Color.rgb(r2, clampChannel((int) Math.round(g * 255.0d)), clampChannel((int) Math.round(b * 255.0d)));
    }

    public static int clampChannel(int channel) {
        return channel < 0 ? 0 : Math.min(channel, 255);
    }
}
