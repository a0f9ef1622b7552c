/*
 * Emits the event's type on the manager's shared flow, then hands the event to
 * MindboxEventSendAction wrapped by the shared handler's runCatchingOr, so the type is published
 * before any send attempt.
 */
package io.super_.cart

import kotlinx.coroutines.CoroutineScope

import android.content.Context
import cloud.mindbox.mobile_sdk.models.Event

class MindboxEventSuspendLambda(
    private val event: Event,
    private val context: Context,
    private val eventManager: MindboxEventManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        MindboxEventManager.c.emit(EventFlowItem.TypedEvent(event.eventType))
        ExceptionHandlerProvider.handler.runCatchingOr(Unit, MindboxEventSendAction(event, scope, context, eventManager))
    }

}
