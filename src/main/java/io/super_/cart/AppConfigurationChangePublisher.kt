package io.super_.cart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Tells the screens that the app's configuration changed, e.g. that the user logged in or out. */
class AppConfigurationChangePublisher {

    private val changes = MutableSharedFlow<Event>(extraBufferCapacity = 1)

    fun observe(): Flow<Event> = changes.asSharedFlow()

    fun notifyChanged() {
        changes.tryEmit(MainScreenEvent.OnAppConfigurationObservedChanged)
    }
}
