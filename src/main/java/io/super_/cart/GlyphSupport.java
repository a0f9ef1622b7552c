/*
 * Holds a DEFAULT_FLAGS of 0 and, in Api23, a call to Paint.hasGlyph, which exists from Android
 * API level 23.
 */
package io.super_.cart;

import android.graphics.Paint;

public final class GlyphSupport {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new ThreadLocal<>();
    }

    public static final class Api23 {
        public static boolean hasGlyph(Paint paint, String glyph) {
            return paint.hasGlyph(glyph);
        }
    }
}
