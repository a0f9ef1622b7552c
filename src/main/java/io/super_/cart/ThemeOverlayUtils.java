/*
 * Wraps a Context so a view inflates with the theme overlay named by materialThemeOverlay. The
 * attribute is read from the view's attributes and default style. If no overlay is set, or the
 * context already wraps that same theme, the original context comes back. Otherwise a
 * ContextThemeWrapper is made, and any theme attribute on the view is applied on top of the
 * overlay.
 */
package io.super_.cart;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.appsflyer.R;

public final class ThemeOverlayUtils {
    public static final int[] overlayAttrs = new int[] { ru.sysavik.cosmetic.R.attr.materialThemeOverlay };
    // 16842752 is android.R.attr.theme
    public static final int[] themeAttrs = new int[] { 16842752, R.attr.theme };

    public static Context wrapWithThemeOverlay(final Context context, final AttributeSet set, final int defStyleAttr, final int defStyleRes) {
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, ThemeOverlayUtils.overlayAttrs, defStyleAttr, defStyleRes);
        // A resource id of 0 means the attribute is not set, and the context is returned
        // unchanged.
        final int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        Context result = context;
        if (resourceId != 0) {
            // Prevents wrapping again in a theme the context already carries.
            final boolean alreadyWrapped = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == resourceId;
            result = context;
            if (!alreadyWrapped) {
                final ContextThemeWrapper themedContext = new ContextThemeWrapper(context, resourceId);
                // Read without the default style, so only the given attribute set and the current
                // theme supply these.
                final TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(set, ThemeOverlayUtils.themeAttrs);
                final int resourceId2 = obtainStyledAttributes2.getResourceId(0, 0);
                final int resourceId3 = obtainStyledAttributes2.getResourceId(1, 0);
                obtainStyledAttributes2.recycle();
                int themeId;
                // The first attribute wins; the second is used only when the first is 0.
                if (resourceId2 != 0) {
                    themeId = resourceId2;
                }
                else {
                    themeId = resourceId3;
                }
                result = themedContext;
                if (themeId != 0) {
                    // With force true, values from the view's theme override those the overlay
                    // already set.
                    themedContext.getTheme().applyStyle(themeId, true);
                    result = themedContext;
                }
            }
        }
        return result;
    }
}
