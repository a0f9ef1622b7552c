/*
 * Stand-in for the Mindbox Android SDK's component set-up (Mindbox.initComponents), which is not
 * served by any Maven registry. It holds only the members the app calls.
 */
package io.super_.cart

import android.content.Context

/** Runs before the SDK's init: the SDK keeps the application context. */
class SdkInitializer(private val context: Context) {

    fun initialize() {
        SdkContextHolder.context = context.applicationContext
    }
}
