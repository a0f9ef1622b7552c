package io.super_.cart

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Publishes app-wide changes of the session, such as the logout after the token refresh failed.
 */
class AppConfigurationChangeListener {

    private val changes = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    val events: SharedFlow<Any> = changes.asSharedFlow()

    /** Never suspends: it is called from OkHttp's threads; a change nobody collects is dropped. */
    fun emit(change: Any) {
        changes.tryEmit(change)
    }
}
