/*
 * Static helper that returns the drawable a CompoundButton uses for its button, as reported by
 * getButtonDrawable.
 */
package io.super_.cart;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public final class CompoundButtonUtils {
    public static Drawable getButtonDrawable(CompoundButton compoundButton) {
        return compoundButton.getButtonDrawable();
    }
}
