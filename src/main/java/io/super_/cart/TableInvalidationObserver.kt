/*
 * Signals the channel once for each invalidation of the watched tables. trySend returns without
 * suspending Room's callback.
 */
package io.super_.cart

import androidx.room.InvalidationTracker
import kotlinx.coroutines.channels.Channel

class TableInvalidationObserver(
  tableNames: Array<String>,
  private val channel: Channel<kotlin.Unit>,
) : InvalidationTracker.Observer(
    tableNames,
) {
  override fun onInvalidated(tables: Set<String>) {
      channel.trySend(Unit)
  }
}
