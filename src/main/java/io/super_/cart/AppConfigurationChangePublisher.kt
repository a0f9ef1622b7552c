package io.super_.cart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map

/**
 * Tells the screens that the app's configuration changed, e.g. that the user logged in or out, or
 * was logged out when the token refresh failed.
 */
class AppConfigurationChangePublisher {

    private val changes = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    val events: SharedFlow<Any> = changes.asSharedFlow()

    /** The changes as view model events; a change that is no event counts as a configuration change. */
    fun observe(): Flow<Event> = events.map { it as? Event ?: MainScreenEvent.OnAppConfigurationObservedChanged }

    /** Never suspends: it is called from OkHttp's threads too; a change nobody collects is dropped. */
    fun emit(change: Any) {
        changes.tryEmit(change)
    }

    fun notifyChanged() = emit(MainScreenEvent.OnAppConfigurationObservedChanged)
}
