package io.super_.cart

import com.appsflyer.deeplink.DeepLinkListener

/**
 * Receives AppsFlyer's deep links, direct or deferred (after the install), through the callback of
 * [CallbackDispatcher2]: a link found opens its screen as a link given to MainActivity does.
 */
class DeepLinkHandler(appsFlyer: AppsFlyerWrapper) : DeepLinkListener by CallbackDispatcher2(appsFlyer)
