/*
 * Stand-in for the Mindbox Android SDK's logger (MindboxLoggerImpl), which is not served by any
 * Maven registry. It holds only the members the app calls.
 */
package io.super_.cart

import android.util.Log

/**
 * Writes the SDK's messages to the log under the tag Mindbox. level is the lowest level written:
 * 0 verbose, 1 debug, 2 info, 3 warn, 4 error (the SDK's default), 5 none.
 */
object SdkLogger {

    private const val TAG = "Mindbox"

    var level: Int = 4

    fun d(parent: Any, message: String) {
        if (level <= 1) Log.d(TAG, "${parent.javaClass.simpleName}: $message")
    }

    fun e(parent: Any, message: String, throwable: Throwable) {
        if (level <= 4) Log.e(TAG, "${parent.javaClass.simpleName}: $message", throwable)
    }
}
