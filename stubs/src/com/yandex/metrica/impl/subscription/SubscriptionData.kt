/*
 * Stand-in for the Yandex Metrica (AppMetrica) SDK (com.yandex.metrica), which is not served by
 * any Maven registry in the version the app was written against. It holds only the members the
 * app calls.
 */
package com.yandex.metrica.impl.subscription

/** One active SIM subscription as SubscriptionInfoReader reads it: country and network codes, roaming, carrier. */
data class SubscriptionData(
    val mobileCountryCode: Int?,
    val mobileNetworkCode: Int?,
    val isRoaming: Boolean,
    val simOperatorName: String?
)
