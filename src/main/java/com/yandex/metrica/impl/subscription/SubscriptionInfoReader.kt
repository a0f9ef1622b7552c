/*
 * Turns the device's active SIM subscriptions, as reported by the subscription system service,
 * into a list of SubscriptionData records holding country and network codes, a roaming flag and
 * the carrier name.
 */
package com.yandex.metrica.impl.subscription

import android.annotation.TargetApi
import android.content.Context
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import com.yandex.metrica.DoNotInline

@TargetApi(23)
@DoNotInline
object SubscriptionInfoReader {

    @JvmStatic
    fun getActiveSubscriptions(context: Context): List<SubscriptionData> {
        // The helper's result is cast to a nullable list, and a null result gives an empty list
        // below.
        val info = SystemServiceHelper.getSystemServiceSafely(
            { manager: SubscriptionManager -> manager.activeSubscriptionInfoList },
            context,
            Context.TELEPHONY_SUBSCRIPTION_SERVICE,
            "getting active subcription info list",
            "SubscriptionManager"
        ) as List<SubscriptionInfo>?
        return if (info != null) {
            info.map {
                SubscriptionData(
                    mobileCountryCode = if (SystemServiceHelper.isAtLeast(29)) {
                        // From API 29 on, both codes are read through SubscriptionInfoCompat;
                        // older levels read the integer mcc and mnc properties directly.
                        SubscriptionInfoCompat.getMcc(it)
                    } else {
                        it.mcc
                    },
                    mobileNetworkCode = if (SystemServiceHelper.isAtLeast(29)) {
                        SubscriptionInfoCompat.getMnc(it)
                    } else {
                        it.mnc
                    },
                    isRoaming = it.dataRoaming == SubscriptionManager.DATA_ROAMING_ENABLE,
                    simOperatorName = it.carrierName?.toString()
                )
            }
        } else emptyList()
    }
}
