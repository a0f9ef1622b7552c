/*
 * Stand-in for the Yandex Metrica (AppMetrica) SDK (com.yandex.metrica), which is not served by
 * any Maven registry in the version the app was written against. It holds only the members the
 * app calls.
 */
package com.yandex.metrica.impl.subscription

import android.annotation.TargetApi
import android.telephony.SubscriptionInfo

/** The country and network codes of a subscription from the string getters of API 29, as numbers (null when absent). */
@TargetApi(29)
object SubscriptionInfoCompat {

    @JvmStatic
    fun getMcc(info: SubscriptionInfo): Int? = info.mccString?.toIntOrNull()

    @JvmStatic
    fun getMnc(info: SubscriptionInfo): Int? = info.mncString?.toIntOrNull()
}
