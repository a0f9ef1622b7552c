/*
 * Span that draws one emoji glyph at the given x and baseline y in the glyph repository's
 * typeface, reading two chars from the repository's shared char array, so glyph index 3 reads
 * chars 6 and 7.
 */
package io.super_.cart;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.Objects;

public final class EmojiTypefaceSpan extends EmojiSpanBase {
    public EmojiTypefaceSpan(EmojiGlyph glyph) {
        super(glyph);
    }

    @Override
    public final void draw(Canvas canvas, @SuppressLint({"UnknownNullness"}) CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Objects.requireNonNull(androidx.emoji2.text.c.a());
        EmojiGlyph glyph = this.glyph;
        Typeface typeface = glyph.repository.typeface;
        Typeface typeface2 = paint.getTypeface();
        paint.setTypeface(typeface);
        // Each glyph takes two chars in the repository's char array.
        canvas.drawText(glyph.repository.chars, glyph.index * 2, 2, x, (float) y, paint);
        // Puts back the paint's earlier typeface so the caller's Paint comes back unchanged;
        // without this, later text drawn with it would use the emoji typeface.
        paint.setTypeface(typeface2);
    }
}
