/*
 * Resolves a continuation class name once, at class load, and falls back to the standard coroutine
 * base continuation name when the lookup fails.
 */
package io.super_.cart;

public final class StackTraceNames {
    public static final String continuationClassName;

    static {
        Object obj;
        try {
            // Any Throwable from the lookup, such as a class that cannot be found, is caught and
            // replaced by the fallback name below.
            obj = Class.forName("io.super.klei.ej").getCanonicalName();
        } catch (Throwable th) {
            obj = new Result2.Failure(th);
        }
        if (Result2.exceptionOrNull(obj) != null) {
            obj = "kotlin.coroutines.jvm.internal.BaseContinuationImpl";
        }
        continuationClassName = (String) obj;
        Object ownName;
        try {
            ownName = StackTraceNames.class.getCanonicalName();
        } catch (Throwable th2) {
            ownName = new Result2.Failure(th2);
        }
        if (Result2.exceptionOrNull(ownName) != null) {
            ownName = "kotlinx.coroutines.internal.StackTraceRecoveryKt";
        }
    }
}
