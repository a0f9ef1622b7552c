package io.super_.cart

import android.net.Uri
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the screen of the last deep link until the root screen opens it, and tells the root screen
 * that one came.
 */
class ActivityDeepLinkHandler {

    val screen = AtomicReference<Screen?>(null)

    val screenChanges = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Takes the screen of a link; a link that names none changes nothing. */
    fun parseDeepLink(deepLink: Uri) {
        DeepLinkRouter.parseDeepLink(deepLink)?.let {
            screen.set(it)
            screenChanges.tryEmit(Unit)
        }
    }
}
