package io.super_.cart

import kotlinx.coroutines.flow.MutableSharedFlow

/** The messages that the activity shows, from any screen. */
class ToastProvider {

    val toastFlow = MutableSharedFlow<ToastModel>(extraBufferCapacity = 8)
}
