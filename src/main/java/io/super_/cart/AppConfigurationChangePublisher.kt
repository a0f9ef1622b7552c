package io.super_.cart

import kotlinx.coroutines.flow.MutableSharedFlow

/** Tells its observers that the app's configuration changed, so whatever they hold of it is stale. */
class AppConfigurationChangePublisher {

    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
