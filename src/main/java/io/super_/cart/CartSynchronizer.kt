package io.super_.cart

import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.sysavik.cosmetic.base.domain.DomainException

class CartSynchronizer(
    private val fetchCart: suspend (List<CartProductChange>) -> Cart,
) {
    companion object {
        /** How long the change buffer must stay quiet before its changes are sent. */
        val DEBOUNCE_TIMEOUT = 1500.milliseconds

        private const val ATTEMPTS = 2
    }

    private val mutex = Mutex()

    /**
     * Sends the buffered changes. The lock keeps syncs from interleaving, so results follow one request at a
     * time.
     */
    suspend fun sync(cartChanges: CartChangesBuffer.BufferState): CartSyncResult = mutex.withLock {
        trySync(cartChanges, attempt = 1)
    }

    private suspend fun trySync(cartChanges: CartChangesBuffer.BufferState, attempt: Int): CartSyncResult {
        val fetched: Either<Exception, Cart> = try {
            Either.Right(fetchCart(cartChanges.changes))
        } catch (e: Exception) {
            // Rethrown so coroutine cancellation stops the sync instead of being recorded as a
            // failed attempt.
            if (e is CancellationException) throw e
            Either.Left(e)
        }
        return when (fetched) {
            is Either.Right -> CartSyncResult.Success(fetched.value, cartChanges)
            else -> {
                val error = (fetched as Either.Left).value
                // These errors escape without any result being published.
                if (shouldRethrow(error)) throw error
                // A failed attempt is retried until two have been made, then the failure is published.
                if (attempt < ATTEMPTS) {
                    trySync(cartChanges, attempt + 1)
                } else {
                    // Other exceptions are wrapped so every failure carries a DomainException.
                    CartSyncResult.Failure(error as? DomainException ?: DomainException.Common.GeneralException(error))
                }
            }
        }
    }
}
