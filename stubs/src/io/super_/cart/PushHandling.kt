/*
 * Stand-in for the Mindbox SDK's push click handling (Mindbox.onPushClicked / onNewIntent), which no
 * Maven registry serves. It holds only the members the app calls and reports nothing to Mindbox.
 */
package io.super_.cart

import android.content.Context
import android.content.Intent

object PushHandling {

    /** Set on the intent of a push notification's click. */
    const val EXTRA_PUSH_CLICK = "mindbox_push_click"

    val exceptionHandler: ExceptionHandler = SdkExecutors.safeExecutor

    /** Whether the intent is a push click; a click is logged. */
    fun onPushClicked(context: Context, intent: Intent): Boolean =
        intent.getBooleanExtra(EXTRA_PUSH_CLICK, false).also { clicked ->
            if (clicked) SdkLogger.d(this, "push clicked: ${intent.getStringExtra("push_url")}")
        }

    fun onNewIntent(intent: Intent) {
        SdkLogger.d(this, "new intent: $intent")
    }
}
