package io.super_.cart

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

/**
 * Handles the messages sent to it one at a time, in the order sent, on [scope]; between [stop] and the
 * next [start] it has no channel and sending waits for nothing.
 */
open class Actor<T>(
    private val scope: CoroutineScope,
    private val handler: suspend (T) -> Unit,
) {

    var channel: SendChannel<T>? = null
        private set
    private var job: Job? = null

    fun start() {
        val messages = Channel<T>(Channel.UNLIMITED)
        channel = messages
        job = scope.launch {
            for (message in messages) handler(message)
        }
    }

    /** Drops the messages not yet handled and cancels the one being handled. */
    fun stop() {
        channel?.close()
        channel = null
        job?.cancel()
        job = null
    }

    suspend fun send(message: T) {
        channel?.send(message)
    }
}

/** The processor's main actor: cart loads, syncs, clearing and promocodes. */
class CartActor(scope: CoroutineScope, handler: suspend (MainActorMessage) -> Unit) :
    Actor<MainActorMessage>(scope, handler)

/** The actor that takes the user's amount changes, so they never wait behind a running sync. */
class ProductAmountActor(scope: CoroutineScope, handler: suspend (ProductAmountActorMessage) -> Unit) :
    Actor<ProductAmountActorMessage>(scope, handler)

/** The messages of the processor's amount actor. */
sealed class ProductAmountActorMessage {

    class Change(val changes: List<CartProductChange>) : ProductAmountActorMessage()
}
