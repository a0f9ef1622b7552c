/*
 * Builds a coroutine body that copies upstream values into a shared flow under a SharingStarted
 * policy. Eagerly collects at once, and Lazily waits for a first subscriber. Any other policy
 * turns subscription counts into commands, and collectLatest cancels a running START when a new
 * command arrives.
 */
package io.super_.cart

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

fun <T> launchSharing(
    started: SharingStarted,
    upstream: Flow<T>,
    shared: MutableSharedFlow<T>,
    initialValue: T
): suspend CoroutineScope.() -> Unit = {
    when {
        started === SharingStarted.Eagerly -> {
            // The shared flow is the collector, so each upstream value is emitted into it.
            upstream.collect(shared)
        }
        started === SharingStarted.Lazily -> {
            // wait for the first subscriber before starting
            shared.subscriptionCount.first(hasSubscribers())
            upstream.collect(shared)
        }
        else -> {
            // other policies look at only shared subscription count
            started.command(shared.subscriptionCount)
                .distinctUntilChanged()
                .collectLatest(applySharingCommand(upstream, shared, initialValue))
        }
    }
}
