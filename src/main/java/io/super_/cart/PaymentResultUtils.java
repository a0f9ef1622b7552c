/*
 * Maps payment-related int codes to display names and back, and provides a zero check that throws.
 */
package io.super_.cart;

import java.util.Objects;

public final class PaymentResultUtils {
    /**
     * Zero throws a NullPointerException whose message ImageLoader builds from the template and
     * whose stack ImageLoader trims. Any other value passes.
     */
    public static void checkArgument(int expression, String errorMessageTemplate) {
        if (expression == 0) {
            NullPointerException e = new NullPointerException(ImageLoader.buildNullParamMessage(errorMessageTemplate));
            ImageLoader.trimStackTrace(e, ImageLoader.class.getName());
            throw e;
        }
    }

    /**
     * Only 1 and 2 have names; any other code throws NullPointerException through throw null.
     */
    public static String toResultName(int i) {
        if (i == 1) {
            return "Success";
        }
        if (i == 2) {
            return "Error";
        }
        throw null;
    }

    /**
     * Here and in the two methods below, unknown codes give the text null rather than a null
     * reference.
     */
    public static String toActionName(int i) {
        if (i == 1) {
            return "INITIALIZE";
        }
        if (i == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        }
        if (i == 3) {
            return "DECODE_DATA";
        }
        return "null";
    }

    public static String toStateName(int i) {
        if (i == 1) {
            return "Loading";
        }
        if (i == 2) {
            return "Content";
        }
        if (i == 3) {
            return "Error";
        }
        return "null";
    }

    public static String toOutcomeName(int i) {
        if (i == 1) {
            return "Success";
        }
        if (i == 2) {
            return "Error";
        }
        return "null";
    }

    /**
     * Inverse of toResultName, so fromResultName(toResultName(2)) is 2. A null name throws
     * NullPointerException, and any other unknown name throws IllegalArgumentException.
     */
    public static int fromResultName(String str) {
        Objects.requireNonNull(str, "Name is null");
        if (str.equals("Success")) {
            return 1;
        }
        if (str.equals("Error")) {
            return 2;
        }
        throw new IllegalArgumentException("No enum constant ru.sysavik.cosmetic.base.domain.models.payment.PaymentResult.".concat(str));
    }
}
