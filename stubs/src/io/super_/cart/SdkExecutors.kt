/*
 * Stand-in for the Mindbox Android SDK's exception handling (LoggingExceptionHandler), which is not
 * served by any Maven registry. It holds only the members the app calls.
 */
package io.super_.cart

object SdkExecutors {

    /**
     * Runs a block of the SDK: what it throws is logged and the fallback returned instead, so the
     * SDK never crashes the app.
     */
    val safeExecutor: ExceptionHandler = object : ExceptionHandler() {
        override fun onError(throwable: Throwable) {
            SdkLogger.e(SdkExecutors, "Mindbox caught unhandled error", throwable)
        }
    }
}
