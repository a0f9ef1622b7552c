/*
 * Stand-in for the Yandex Metrica (AppMetrica) SDK (com.yandex.metrica), which is not served by
 * any Maven registry in the version the app was written against. It holds only the members the
 * app calls.
 */
package com.yandex.metrica.impl.subscription

import android.content.Context
import android.os.Build
import android.util.Log

/** Safe access to system services: a missing service or a failing call gives null, logged, instead of a crash. */
object SystemServiceHelper {

    /** Runs block on the system service named serviceName; null when the service is absent or the call throws. */
    @JvmStatic
    fun <T, R> getSystemServiceSafely(
        block: (T) -> R,
        context: Context,
        serviceName: String,
        whatIsDone: String,
        serviceLabel: String
    ): R? {
        return try {
            @Suppress("UNCHECKED_CAST")
            val service = context.getSystemService(serviceName) as T?
            if (service == null) {
                Log.w("AppMetrica", "$serviceLabel is null while $whatIsDone")
                null
            } else {
                block(service)
            }
        } catch (e: Throwable) {
            Log.w("AppMetrica", "Exception while $whatIsDone", e)
            null
        }
    }

    /** True when the device runs API level apiLevel or newer. */
    @JvmStatic
    fun isAtLeast(apiLevel: Int): Boolean = Build.VERSION.SDK_INT >= apiLevel
}
