/*
 * A singleton ExceptionHandler that logs each error it receives through the SDK logger. Any
 * failure while logging is swallowed and never propagates.
 */
package io.super_.cart;

public final class MindboxExceptionHandler extends ExceptionHandler {

    public static final MindboxExceptionHandler INSTANCE = new MindboxExceptionHandler();

    @Override
    public final void onError(Throwable throwable) {
        try {
            SdkLogger.INSTANCE.e(MindboxClient.INSTANCE, "Mindbox caught unhandled error", throwable);
        } catch (Throwable ignored) {
            // Failures while logging are ignored.
        }
    }
}
