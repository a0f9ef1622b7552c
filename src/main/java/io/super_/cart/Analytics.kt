package io.super_.cart

import android.content.Context
import com.yandex.metrica.YandexMetrica

/** The parameters of an analytics event. */
enum class AnalyticsKey(val value: String) {
    Title("title"),
    Text("text"),
    OrderId("order_id"),
    Code("code"),
}

/** One parameter of an analytics event; a text is resolved in the app's language when sent. */
data class AnalyticsParam(val key: AnalyticsKey, val value: UiText)

fun textParam(key: AnalyticsKey, text: UiText) = AnalyticsParam(key, text)

fun param(key: AnalyticsKey, value: String) = AnalyticsParam(key, UiText.Plain(value))

/** Reports to AppMetrica that the user was shown an error message (its title, text and what it concerns). */
class Analytics(private val context: Context) {

    fun track(params: List<AnalyticsParam>) {
        YandexMetrica.reportEvent(EVENT_ERROR_SHOWN, params.associate { it.key.value to it.value.resolve(context) as Any })
    }

    private companion object {
        const val EVENT_ERROR_SHOWN = "error_shown"
    }
}
