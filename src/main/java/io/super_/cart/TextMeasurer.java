/*
 * Measures text width with a TextPaint styled from a TextAppearance and caches the last width
 * until a flag marks it stale. Font changes and font-loading callbacks set that flag and ask the
 * host, which is held only weakly, to redraw. measureText then measures again on its next call.
 */
package io.super_.cart;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextMeasurer {
    public final TextPaint paint;
    public final TextAppearanceFontCallback callback;
    public TextAppearance font;
    public float measuredWidth;
    /**
     * True when the cached width may no longer match the paint; it starts true, so the first
     * measureText call measures.
     */
    public boolean dirty;
    /**
     * Weak reference, so the measurer does not keep its host alive; each use must handle a cleared
     * reference.
     */
    public WeakReference<TextMeasurer.Host> callbackRef;

    public final float measureText(String text) {
        float width;
        // While the cache is clean, the cached width is returned whatever text is passed, so a
        // caller that changes the text must set dirty first.
        if (this.dirty) {
            if (text == null) {
                width = 0.0F;
            } else {
                width = this.paint.measureText((CharSequence)text, 0, text.length());
            }

            this.measuredWidth = width;
            this.dirty = false;
            width = this.measuredWidth;
        } else {
            width = this.measuredWidth;
        }

        return width;
    }

    public final void setFont(TextAppearance font, Context context) {
        // Setting the same font again does nothing. Setting null clears the font without touching
        // the paint, but the host is still notified.
        if (this.font != font) {
            this.font = font;
            if (this.font != null) {
                font.updateMeasureState(context, this.paint, this.callback);
                TextMeasurer.Host host = this.callbackRef.get();
                if (host != null) {
                    int[] state = host.getState();
                    // The host's drawable state goes into the paint before updateDrawState runs,
                    // so that call sees the current state.
                    this.paint.drawableState = state;
                }

                font.updateDrawState(context, this.paint, this.callback);
                this.dirty = true;
            }

            TextMeasurer.Host host = this.callbackRef.get();
            if (host != null) {
                host.invalidate();
                host.onStateChange(host.getState());
            }
        }

    }

    public TextMeasurer(TextMeasurer.Host callback) {
        super();
        this.paint = new TextPaint(1);
        this.callback = new TextAppearanceFontCallback() {
            @Override
            public final void onFontRetrieved(Typeface typeface, boolean isFallback) {
                // Fallback typefaces are ignored; only the final font marks the width as stale.
                if (!isFallback) {
                    TextMeasurer.this.dirty = true;
                    TextMeasurer.Host host = TextMeasurer.this.callbackRef.get();
                    if (host != null) {
                        host.invalidate();
                    }
                }

            }

            @Override
            public final void onFontRetrievalFailed(int reason) {
                TextMeasurer.this.dirty = true;
                TextMeasurer.Host host = TextMeasurer.this.callbackRef.get();
                if (host != null) {
                    host.invalidate();
                }
            }
        };
        this.dirty = true;
        this.callbackRef = new WeakReference<>(callback);
    }

    public interface Host {

        void invalidate();

        boolean onStateChange(int[] state);

        int[] getState();
    }
}
