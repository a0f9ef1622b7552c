/*
 * Returns the script subtag of a Java locale. It converts the locale to an ICU ULocale and fills
 * in likely subtags first, so a locale given without a script still gets one; for example, "en"
 * yields "Latn".
 */
package io.super_.cart;

import android.icu.util.ULocale;

import java.util.Locale;

public final class ScriptLocale {
    public static String getScript(Locale locale) {
        return Api24Impl.getScript(Api24Impl.addLikelySubtags(Api24Impl.forLocale(locale)));
    }

    /**
     * The android.icu classes exist only from API level 24.
     */
    public static final class Api24Impl {
        public static ULocale addLikelySubtags(Object locale) {
            return ULocale.addLikelySubtags((ULocale) locale);
        }

        public static ULocale forLocale(Locale locale) {
            return ULocale.forLocale(locale);
        }

        public static String getScript(Object locale) {
            return ((ULocale) locale).getScript();
        }
    }
}
