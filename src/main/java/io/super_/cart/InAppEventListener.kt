/*
 * Collects in-app events from the manager's repository and shows each one on the main dispatcher.
 * Each event is saved as shown, and on completion it is both reported and saved as completed.
 */
package io.super_.cart

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

class InAppEventListener(
    private val manager: InAppMessageManagerImpl,
) {
    suspend fun listenEvents() {
        manager.repository.inAppEvents().collect { event ->
            withContext(Dispatchers.Main) {
                // While suppressed, only the current event is skipped; collection goes on, and
                // each later event is checked again.
                if (InAppSuppression.isSuppressed) return@withContext

                manager.displayer.showInApp(
                    event = event,
                    onShown = { manager.repository.saveShownInApp(event.id) },
                    onComplete = {
                        manager.repository.sendInAppCompleted(event.id)
                        manager.repository.saveCompletedInApp(event.id)
                    },
                )
            }
        }
    }
}
