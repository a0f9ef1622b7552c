package io.super_.cart

import com.yandex.metrica.YandexMetrica

/**
 * Reports app events to Yandex Metrica, with their parameters as attributes.
 */
class AppEventTracker {

    fun track(name: EventValue, parameters: Set<EventParameter>) {
        YandexMetrica.reportEvent(name.value, parameters.associate { it.key.value to it.value })
    }
}
