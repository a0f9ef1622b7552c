/*
 * Sends analytics events to YandexMetrica. Each event gets a timestamp when it is tracked. A
 * background coroutine on Dispatchers.Default then appends the sysavik id, turns the parameters
 * into a map, and reports and logs it. Navigation events first add a Refer parameter from the
 * current history entry and then take the same path.
 */
package io.super_.cart

import org.koin.core.logger.Logger

import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AnalyticsTrackerImpl(
    private val analyticsNavHistory: AnalyticsNavHistory,
    private val sysavikIdProvider: SysavikIdProvider,
) : AnalyticsTracker {
    private val coroutineScope = CoroutineScope(Dispatchers.Default + AppUtils.createEmptyScope())

    override fun trackEvent(
        name: EventName,
        params: Iterable<EventParam>,
    ) {
        // The timestamp is taken at call time, before the coroutine starts, so it marks when the
        // event was tracked and not when it was sent.
        val updatedParams =
            params +
                listOfNotNull(
                    EventParam(
                        key = EventKey.Timestamp,
                        value = System.currentTimeMillis().toString(),
                    ),
                )

        coroutineScope.launch {
            // associate keeps the last value for a duplicate key, so a caller's own Timestamp or
            // SysavikId entry is replaced by the appended one.
            val allParams = updatedParams.attachSysavikId().associate { it.key to it.value }

            YandexMetrica.reportEvent(name.value, allParams)

            Logger.logVerbose(message = "tracker logs event: name -> ${name.value}, params -> $allParams")
        }
    }

    override fun trackNavigation(event: NavigationEvent) {
        val params = event.params
        val updatedParams =
            (params +
                EventParam(
                    key = EventKey.Refer,
                    value = analyticsNavHistory.getCurrent()?.param?.value,
                )).filterNotNull()

        trackEvent(
            name = event.name,
            params = updatedParams,
        )
    }

    private suspend fun Iterable<EventParam>.attachSysavikId(): Iterable<EventParam> {
        val currentId = sysavikIdProvider.getSysavikIdOrNull()

        return this +
            listOfNotNull(
                EventParam(
                    key = EventKey.SysavikId,
                    value = currentId,
                ),
            )
    }
}
