/*
 * Two static helpers: three-way string concatenation and a read-only snapshot of a HashMap.
 */
package io.super_.cart;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Utils {
    public static String concat3(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * Later changes to the source map do not show in the result, and the result rejects
     * modification.
     */
    public static Map unmodifiableCopy(HashMap hashMap) {
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }
}
