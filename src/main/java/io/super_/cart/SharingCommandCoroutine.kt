/*
 * Builds the handler for each sharing command. START collects upstream into the shared flow, and
 * STOP does nothing itself. The reset command either clears the replay cache or emits the initial
 * value.
 */
package io.super_.cart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand

fun <T> applySharingCommand(
    upstream: Flow<T>,
    shared: MutableSharedFlow<T>,
    initialValue: T
): suspend (SharingCommand) -> Unit = { command ->
    when (command) {
        SharingCommand.START -> upstream.collect(shared) // start sharing
        SharingCommand.STOP -> {}
        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
            // without an initial value the replay cache is cleared instead
            if (initialValue === lm.c) shared.resetReplayCache() else shared.tryEmit(initialValue)
        }
    }
}
