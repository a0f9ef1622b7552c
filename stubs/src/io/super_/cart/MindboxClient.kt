/*
 * Stand-in for the Mindbox Android SDK's entry object (cloud.mindbox.mobile_sdk.Mindbox), which is
 * not served by any Maven registry. It holds only the members the app calls.
 */
package io.super_.cart

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

object MindboxClient {

    /**
     * Callbacks waiting for the device uuid, by subscription id. SdkInitTask hands each the uuid
     * once it is known and removes it.
     */
    val deviceUuidCallbacks: MutableMap<String, (String) -> Unit> = ConcurrentHashMap()

    /** Where the SDK's work on the push token runs. */
    val workContext: CoroutineContext = Dispatchers.IO

    /** The last push token Firebase gave; null before the first. */
    @Volatile
    var pushToken: String? = null

    /** Keeps the token that the SDK would send to Mindbox in an app info update; nothing is sent. */
    fun updateAppInfo(pushToken: String, context: Context) {
        this.pushToken = pushToken
        SdkLogger.d(this, "push token of ${context.packageName}: $pushToken")
    }
}
