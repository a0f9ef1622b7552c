package io.super_.cart

import ru.sysavik.cosmetic.base.domain.DomainException

/** How sending the buffered changes ended. */
sealed class CartSyncResult {

    /** The server took [sentChanges] and answered with [cart]. */
    class Success(val cart: Cart, val sentChanges: CartChangesBuffer.BufferState) : CartSyncResult()

    class Failure(val error: DomainException) : CartSyncResult()
}

/** What a Sync message does with the buffer it finds. */
sealed class SyncTask {

    class Send(val snapshot: CartChangesBuffer.BufferState) : SyncTask()

    object Skip : SyncTask()
}
