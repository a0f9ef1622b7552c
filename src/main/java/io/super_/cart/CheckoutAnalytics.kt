/*
 * Reports the checkout to YandexMetrica directly for the start and stop callbacks. The error
 * callback instead goes through the app's Analytics wrapper with the error's title, text and
 * backend code.
 */
package io.super_.cart

import com.yandex.metrica.YandexMetrica

/** Reports the checkout to AppMetrica: the screen shown, a failed order's error, the confirm tap. */
class CheckoutAnalytics(private val analytics: Analytics) : ViewCallback {

    override fun onStart() {
        // The event carries no attributes, only its name.
        YandexMetrica.reportEvent(EVENT_CHECKOUT_SHOWN, emptyMap<String, Any>())
    }

    override fun onDataReady(dataState: CheckoutErrorData) {
        analytics.track(
            listOf(
                textParam(AnalyticsKey.Title, dataState.title),
                textParam(AnalyticsKey.Text, dataState.text),
                param(AnalyticsKey.Code, dataState.code),
            )
        )
    }

    override fun onStop() {
        YandexMetrica.reportEvent(EVENT_CHECKOUT_CONFIRM, emptyMap<String, Any>())
    }

    private companion object {
        /**
         * These names are what both callbacks report, so changing one changes the reported event.
         */
        const val EVENT_CHECKOUT_SHOWN = "checkout_shown"
        const val EVENT_CHECKOUT_CONFIRM = "checkout_confirm_click"
    }
}
