/*
 * Forwards each element received from a channel to this collector until the channel closes,
 * rethrowing any close cause, and can cancel the channel afterwards.
 */
package io.super_.cart

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ThrowingCollector

import kotlinx.coroutines.channels.ReceiveChannel

suspend fun <T> FlowCollector<T>.emitAll(
    channel: ReceiveChannel<T>,
    consume: Boolean
) {
    // A collector that has already failed must not receive any values
    if (this is ThrowingCollector) throw e
    var cause: Throwable? = null
    try {
        while (true) {
            val result = channel.receiveCatching()
            if (result.isClosed) {
                result.exceptionOrNull()?.let { throw it }
                break
            }
            emit(result.getOrThrow())
        }
    } catch (e: Throwable) {
        // The cause is recorded so the finally block cancels the channel with it; after a normal
        // close it stays null.
        cause = e
        throw e
    } finally {
        if (consume) {
            channel.cancelConsumed(cause)
        }
    }
}
