/*
 * Holds a zero direction constant and a helper giving a locale's layout direction.
 */
package io.super_.cart;

import android.text.TextUtils;

import java.util.Locale;

/**
* This class helps with managing locales.
*/
public final class LocaleUtils {
    public static final int DIRECTION_NONE;

    static {
        DIRECTION_NONE = 0;
        new Locale("", "");
    }

public static final class DirectionHelper {
    public static int getLayoutDirection(Locale locale) {
        // Delegates to TextUtils, which works out the direction from the locale.
        return TextUtils.getLayoutDirectionFromLocale(locale);
    }

}

}
