/*
 * Helpers for building producer coroutines that are backed by a channel. produce creates a
 * channel, merges the given context into the scope's context, wraps both in a ChannelReceiver and
 * starts the block with that object as its ProducerScope. awaitClose keeps such a producer
 * suspended until its channel closes.
 */
package io.super_.cart

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // Comparing the current Job by identity makes sure the caller is this producer coroutine
    // itself, not a child or an unrelated coroutine.
    check(kotlin.coroutines.coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine<Unit> { cont -> invokeOnClose { cont.resume(Unit) } }
    } finally {
        // This runs in finally so that the cleanup block executes both on a normal close and on
        // cancellation.
        block()
    }
}

@OptIn(ExperimentalCoroutinesApi::class)
public fun <T> CoroutineScope.produce(
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
    start: CoroutineStart,
    onCompletion: ((Throwable?) -> Unit)?,
    block: suspend ProducerScope<T>.() -> Unit,
): ReceiveChannel<T> {
    val channel = Channel<T>(capacity, onBufferOverflow)
    val newContext = newCoroutineContext(context)
    val coroutine = ChannelReceiver(newContext, channel)
    if (onCompletion != null) coroutine.invokeOnCompletion(handler = onCompletion)
    // The same coroutine object receives the block and is returned as the channel.
    coroutine.start(start, coroutine, block)
    return coroutine
}
