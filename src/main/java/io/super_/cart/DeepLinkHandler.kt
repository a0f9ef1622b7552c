package io.super_.cart

import android.util.Log
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult

/**
 * Receives AppsFlyer's deep links, direct or deferred (after the install). The link is logged; it
 * is not routed into the app's navigation yet.
 */
class DeepLinkHandler(private val appsFlyer: AppsFlyerWrapper) : DeepLinkListener {

    override fun onDeepLinking(result: DeepLinkResult) {
        when (result.status) {
            DeepLinkResult.Status.FOUND -> {
                val deepLink = result.deepLink
                Log.d(TAG, "deep link ${deepLink?.deepLinkValue}, deferred = ${deepLink?.isDeferred}")
            }
            DeepLinkResult.Status.NOT_FOUND -> Log.d(TAG, "no deep link")
            else -> Log.w(TAG, "deep link error ${result.error}")
        }
    }

    private companion object {
        const val TAG = "DeepLinkHandler"
    }
}
