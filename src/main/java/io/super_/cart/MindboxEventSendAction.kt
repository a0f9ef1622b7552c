/*
 * Sends one event through EventSender when invoked, after checking that setup allows it. An
 * install or install-update event that gets sent is followed by a first-init logger, run through
 * the shared exception handler's runCatchingOr.
 */
package io.super_.cart

import kotlinx.coroutines.CoroutineScope

import android.content.Context
import cloud.mindbox.mobile_sdk.models.Event

class MindboxEventSendAction(
    private val event: Event,
    private val scope: CoroutineScope,
    private val context: Context,
    private val eventManager: MindboxEventManager,
) : () -> Unit {
    override fun invoke() {
        val configuration = ConfigurationRepository.INSTANCE.getConfiguration()
        val mindboxPreferences = SdkPreferences.INSTANCE

        val deviceUUID = mindboxPreferences.getDeviceUuid()
        val isActivityEvent = event.eventType is SdkEventType.InstallEvent
        val isAppInstall = isActivityEvent ||
                event.eventType is SdkEventType.InstallUpdateEvent

        // Before first initialization only install-kind events may go through, and any event is
        // dropped with a log line when no configuration is stored.
        if ((mindboxPreferences.isFirstInitialization() && isAppInstall.not()) || configuration == null) {
            SdkLogger.INSTANCE.log(scope, "Configuration was not initialized")
            return
        }

        EventSender().sendEvent(
            context,
            configuration,
            deviceUUID,
            event,
            eventManager,
            0,
            1,
            true,
            false
        )

        // Runs only after the send call has returned, so the logger always comes after the event.
        if (isAppInstall) {
            ExceptionHandlerProvider.handler.runCatchingOr(
                Unit,
                FirstInitLogger()
            )
        }
    }
}
