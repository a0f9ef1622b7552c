/*
 * Keeps pending product changes behind a Mutex and republishes each one on changesChannel. addAll
 * replaces entries for the same offers, update swaps in a diff's change set, and getState copies
 * the list into BufferState. tryEmit never suspends, so a change is lost when nothing collects or
 * the one-slot buffer is full.
 */
package io.super_.cart

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CartChangesBuffer {

    private val lock = Mutex()
    private val changes = arrayListOf<CartProductChange>()

    val changesChannel = MutableSharedFlow<CartProductChange>(extraBufferCapacity = 1)

    /**
     * Old entries are removed per offer before appending, but two changes for one offer inside
     * newChanges are both kept.
     */
    suspend fun addAll(newChanges: List<CartProductChange>) = lock.withLock {
        newChanges.forEach { productChange ->
            changes.removeAll { it.offerId == productChange.offerId }
            changesChannel.tryEmit(productChange)
        }

        this.changes.addAll(newChanges)
    }

    suspend fun update(diff: CartDiff) = lock.withLock {
        changes.clear()

        diff.changeSet.changes.forEach { productChange ->
            changesChannel.tryEmit(productChange)
        }

        changes.addAll(diff.changeSet.changes)
    }

    suspend fun clear() = lock.withLock {
        changes.clear()
    }

    // Snapshot of the buffered changes, taken without the lock.
    fun getState(): BufferState = BufferState(changes.toList())

    data class BufferState(
        val changes: List<CartProductChange>
    ) {

        val offerIds: List<OfferId> = changes.map(CartProductChange::offerId)

        // Built on construction but never read.
        private val quantitiesByOfferId = changes.associate { it.offerId to it.amount }

        // With duplicate offer ids, this map keeps the last change while findChange returns the
        // first.
        val changesByOfferId = changes.associateBy(CartProductChange::offerId)

        fun findChange(offerId: OfferId): CartProductChange? =
            changes.firstOrNull { it.offerId == offerId }
    }

}
