/*
 * Runs a suspend block as a hand-driven state machine, with label tracking whether the block has
 * started or has already produced its result.
 */
package io.super_.cart

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class CoroutineStarter(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: suspend () -> Any?,
) : SuspendContinuation(completion, context) {
    /**
     * 0 means not started, 1 means waiting for the block's result, 2 means finished.
     */
    private var label = 0

    // The first step runs the block, the second returns the result it was resumed with
    override fun invokeStep(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                // A failure passed in at start is rethrown before the block runs.
                result.getOrThrow()
                @Suppress("UNCHECKED_CAST")
                (block as (Continuation<Any?>) -> Any?).invoke(this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
