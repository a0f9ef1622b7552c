package io.super_.cart

import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.sysavik.cosmetic.base.domain.DomainException

class CartSynchronizer(
    private val fetchCart: suspend (List<CartProduct>) -> Cart,
) {
    companion object {
        private val TIMEOUT = 1500.milliseconds
    }

    private var lastResult: SyncResult? = null

    private val mutex = Mutex()

    private val resultState = CoroutineUtils.channelDropOldest<SyncResult>()
    val resultFlow = resultState

    private val cartState = FlowDefaults.stateFlow<CartRequestState>(CartRequestState.Idle)
    val cartStateView = cartState

    private val cartStore = CartStore.create(
        CartConfiguration(resultState, cartState)
    )

    suspend fun synchronizeCart(
        cartChanges: CartChangesBuffer.BufferState,
        block: suspend CartStore.Handler.() -> Unit,
    ) {
        // The lock keeps syncs from interleaving, so lastResult and the snapshots passed to block
        // follow one request at a time.
        mutex.withLock {
            // block first sees the current snapshot, before any fetch.
            block(cartStore.snapshot(CartSyncSnapshot.Current))
            trySync(cartChanges, block)
        }
    }

    private suspend fun trySync(
        cartChanges: CartChangesBuffer.BufferState,
        block: suspend CartStore.Handler.() -> Unit,
    ) {
        val fetched: Either<Exception, Cart> = try {
            Either.Right(fetchCart(cartChanges.changes))
        } catch (e: Exception) {
            // Rethrown so coroutine cancellation stops the sync instead of being recorded as a
            // failed attempt.
            if (e is CancellationException) throw e
            Either.Left(e)
        }
        val mapped: Either<DomainException, Cart> = when (fetched) {
            is Either.Right -> Either.Right(fetched.value)
            is Either.Left -> {
                val error = fetched.value
                // These errors escape without any result being published.
                if (error.shouldRethrow()) throw error
                // Other exceptions are wrapped so every failure carries a DomainException.
                Either.Left(error as? DomainException ?: DomainException.Common.GeneralException(error))
            }
        }
        val syncResult = when (mapped) {
            is Either.Right -> SyncResult.Success(data = mapped.value, cartChanges)
            is Either.Left -> SyncResult.Failure(cause = mapped.value, lastResult = lastResult)
        }
        // Stored before the retry, so the next Failure is built with this one as its lastResult.
        lastResult = syncResult

        // Failed attempts are retried until two have accumulated, then the failure is published
        if (syncResult is SyncResult.Failure) {
            if (syncResult.attempts < 2) trySync(cartChanges, block)
            else publish(syncResult, block)
        } else if (syncResult is SyncResult.Success) {
            publish(syncResult, block)
        }
    }

    private suspend fun publish(
        syncResult: SyncResult,
        block: suspend CartStore.Handler.() -> Unit,
    ) {
        block(cartStore.snapshot(CartSyncSnapshot.Changed(syncResult)))
    }
}
