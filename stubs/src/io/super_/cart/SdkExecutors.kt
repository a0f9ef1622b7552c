/*
 * Stand-in for the Mindbox Android SDK's holder of its exception handler, which is not served by any
 * Maven registry. It holds only the member the app calls.
 */
package io.super_.cart

object SdkExecutors {

    /**
     * Runs a block of the SDK: what it throws is logged and the fallback returned instead, so the
     * SDK never crashes the app. It is the tree's MindboxExceptionHandler.
     */
    val safeExecutor: ExceptionHandler = MindboxExceptionHandler.INSTANCE
}
