/*
 * Keeps a shopping cart in step with a server by sending every cart command through actors and
 * recording each step in a state machine. Product amount changes go through a change actor into a
 * buffer and a local amounts cache. The buffer's change signal is debounced into a Sync message
 * for the main actor, which sends the buffered changes and merges the server reply back into the
 * stored cart, buffer and cache. Init, refresh, clear and promocode commands run on the same main
 * actor. Failures are reported through cartErrorFlow or the state machine.
 */
package io.super_.cart

import com.tinder.StateMachine
import java.time.Instant
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.sysavik.cosmetic.base.domain.DomainException
import ru.sysavik.cosmetic.base.domain.DomainException.Common.GeneralException
import ru.sysavik.cosmetic.base.logger.CrashReporter
import ru.sysavik.cosmetic.feature.cart.core.domain.CartDomainState
import ru.sysavik.cosmetic.feature.cart.domain.BusyCartProcessorException
import ru.sysavik.cosmetic.feature.cart.domain.CannotModifyCartWhenUserNotAuthorized
import ru.sysavik.cosmetic.feature.cart.domain.CartSyncException

/**
 * Процессор комманд
 */
class CartProcessor(
    private val cartRepository: CartRepository,
    private val authorizationInteractor: AuthorizationInteractor,
    private val appConfigurationChangePublisher: AppConfigurationChangePublisher,
) : CartProcessorContract {

    /**
     * Every coroutine started here, including both flow collectors in init, runs on the main
     * dispatcher, and starts at once when the caller is already on it.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    val cartState = CartStore()
    private val changeBuffer = CartChangesBuffer()
    private val cacheWriter = ProductAmountsCache()
    /**
     * Takes the repository call as a function reference and wraps it in the sync step that Sync
     * messages use.
     */
    private val cartChangeUpdater = CartSynchronizer(cartRepository::changeCartWithFullResponse)
    /**
     * One extra slot, oldest dropped, so tryEmit hands an error to a collecting observer instead of
     * failing for want of room.
     */
    val cartErrorFlow = MutableSharedFlow<DomainException>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * Has no replay, so an observer sees only transitions emitted after it subscribes, and
     * transitions emitted while nobody collects are lost.
     */
    private val stateChanges = MutableSharedFlow<StateMachine.Transition<CartDomainState, CartDomainEvent, Unit>>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * The graph is given stateChanges, the flow that observeState exposes.
     */
    private val stateMachine = StateMachine.create(cartStateGraph(stateChanges))
    /**
     * The same function reference name binds to a different onNewMessage overload for each actor,
     * chosen by the actor's message type.
     */
    private val mainActor: Actor<MainActorMessage> = CartActor(scope, ::onNewMessage)
    /**
     * Handles only product amount changes and feeds them to the same buffer and cache that Sync
     * reads.
     */
    private val changeActor: Actor<ProductAmountActorMessage> = ProductAmountActor(scope, ::onNewMessage)

    /**
     * Both collectors live as long as scope, so they keep running across destroyCart and initCart.
     */
    init {
        // debounce waits until no new change has arrived for DEBOUNCE_TIMEOUT, so three quick taps
        // produce one Sync. conflate keeps only the latest signal while a send is suspended.
        changeBuffer
            .changesChannel
            .asSharedFlow()
            .debounce(CartSynchronizer.DEBOUNCE_TIMEOUT)
            .conflate()
            .onEach {
                // This Sync goes through the actor queue, so it never overlaps another message
                // handler running on the main actor.
                mainActor.send(MainActorMessage.Sync)
            }.launchIn(scope)

        // A configuration change wipes the cart and stops both actors, so initCart must be called
        // again before commands take effect.
        appConfigurationChangePublisher
            .events
            .onEach { CrashReporter.INSTANCE.logBreadcrumb("AppConfigurationChange = $it") }
            .onEach { destroyCart() }
            .launchIn(scope)
    }

    /**
     * The check also emits CannotModifyCartWhenUserNotAuthorized when it fails, so callers only
     * need to return.
     */
    private fun isUserAuthorized(): Boolean {
        val authState = authorizationInteractor.state()
        return if (authState is AuthStatus.Authorized) {
            true
        } else {
            // tryEmit does not suspend, and the spare buffer slot lets it succeed in this
            // non-suspending function.
            cartErrorFlow.tryEmit(
                CannotModifyCartWhenUserNotAuthorized()
            )
            false
        }
    }

    /**
     * Handles each main actor message, choosing the branch by message type.
     */
    private suspend fun onNewMessage(message: MainActorMessage) {
        when (message) {
            is MainActorMessage.InitCart -> {
                val result: Either<Exception, Cart> = try {
                    // Init is applied before the network call, so observers see loading while the
                    // request runs.
                    stateMachine.transition(CartDomainEvent.Init)
                    val cart = cartRepository.getCart()
                    // The Sync is started in a new coroutine instead of being awaited, so this
                    // handler does not wait on a send to its own actor.
                    scope.launch { mainActor.send(MainActorMessage.Sync) }
                    cacheWriter.init(cart)
                    Either.Right(cartState.update(cart))
                } catch (throwable: Exception) {
                    // Cancellation is rethrown so that stopping the actor is not turned into a
                    // cart error.
                    if (throwable is CancellationException) throw throwable
                    Either.Left(throwable)
                }
                val outcome: Either<DomainException, Cart> = when (result) {
                    is Either.Right -> Either.Right(result.value)
                    else -> {
                        val error = (result as Either.Left).value
                        // Errors that shouldRethrow selects leave the handler before the result is
                        // completed.
                        if (shouldRethrow(error)) throw error
                        // Any other exception is wrapped, so callers always receive a
                        // DomainException.
                        Either.Left(error as? DomainException ?: GeneralException(error))
                    }
                }
                when (outcome) {
                    is Either.Right -> stateMachine.transition(CartDomainEvent.Initialized(outcome.value))
                    is Either.Left -> stateMachine.transition(CartDomainEvent.InitFailed)
                }
                // Completes the result that initCart is waiting for.
                message.result.complete(outcome)
            }

            MainActorMessage.Sync -> {
                val snapshot = changeBuffer.getState()
                // Returns without a transition when the buffer is empty, so an idle Sync leaves
                // the state unchanged.
                val task = if (snapshot.changes.isNotEmpty()) SyncTask.Send(snapshot) else SyncTask.Skip
                when (task) {
                    is SyncTask.Send -> {
                        stateMachine.transition(CartDomainEvent.SyncStarted)
                        // The state machine is in SyncStarted while the request is in flight,
                        // which is what makes amount changes and clears during a sync fail as
                        // busy.
                        syncCart(cartChangeUpdater.sync(task.snapshot))
                    }
                    SyncTask.Skip -> Unit
                }
            }

            MainActorMessage.Refresh -> {
                val result: Either<Exception, Cart> = try {
                    stateMachine.transition(CartDomainEvent.Refresh)
                    val cart = cartRepository.getCart()
                    // The cache gets both the buffered changes and the fresh cart, so local edits
                    // not yet sent are part of the update.
                    cacheWriter.update(changeBuffer.getState(), cart)
                    cartState.update(cart)
                    Either.Right(cart)
                } catch (throwable: Exception) {
                    if (throwable is CancellationException) throw throwable
                    Either.Left(throwable)
                }
                val outcome: Either<DomainException, Cart> = when (result) {
                    is Either.Right -> Either.Right(result.value)
                    else -> {
                        val error = (result as Either.Left).value
                        if (shouldRethrow(error)) throw error
                        Either.Left(error as? DomainException ?: GeneralException(error))
                    }
                }
                when (outcome) {
                    is Either.Right -> stateMachine.transition(CartDomainEvent.Refreshed(outcome.value))
                    is Either.Left -> {
                        stateMachine.transition(CartDomainEvent.RefreshFailed(outcome.value))
                        // A refresh failure goes to the state machine and also to error observers.
                        cartErrorFlow.emit(outcome.value)
                    }
                }
            }

            MainActorMessage.Clear -> {
                // The transition decides first, and nothing is buffered when the processor is
                // busy.
                when (val transition = stateMachine.transition(CartDomainEvent.ClearCart)) {
                    is StateMachine.Transition.Valid -> {
                        val cachedAmounts = cacheWriter.get()
                        // Sets each cached item to zero and keeps its amountFree. For example,
                        // cached A with 3 and B with 1 become changes A to 0 and B to 0, which the
                        // following Sync sends.
                        addChangesToBufferAndCache(
                            cachedAmounts.items.map { CartProductChange(it.offerId, Amount.ZERO, it.amountFree) }
                        )
                    }

                    is StateMachine.Transition.Invalid -> {
                        cartErrorFlow.emit(BusyCartProcessorException.create(transition.fromState))
                    }
                }
            }

            MainActorMessage.ClearUnavailable -> {
                // Builds zero-amount changes from the stored cart's unavailable items before the
                // transition is checked.
                val changes = cartState.get().unavailableItems.map {
                    CartProductChange(it.productId.offerId, Amount.ZERO, it.amountFree)
                }
                when (val transition = stateMachine.transition(CartDomainEvent.ClearUnavailable)) {
                    is StateMachine.Transition.Valid -> addChangesToBufferAndCache(changes)
                    is StateMachine.Transition.Invalid -> {
                        cartErrorFlow.emit(BusyCartProcessorException.create(transition.fromState))
                    }
                }
            }

            is MainActorMessage.GetCart -> message.result.complete(cartState.get())

            is MainActorMessage.ApplyPromocode -> {
                val result: Either<Exception, Cart> = try {
                    stateMachine.transition(CartDomainEvent.ChangePromocode)
                    val cart = cartRepository.applyPromocode(message.value)
                    cacheWriter.update(changeBuffer.getState(), cart)
                    cartState.update(cart)
                    Either.Right(cart)
                } catch (throwable: Exception) {
                    if (throwable is CancellationException) throw throwable
                    Either.Left(throwable)
                }
                val outcome: Either<DomainException, Cart> = when (result) {
                    is Either.Right -> Either.Right(result.value)
                    else -> {
                        val error = (result as Either.Left).value
                        if (shouldRethrow(error)) throw error
                        Either.Left(error as? DomainException ?: GeneralException(error))
                    }
                }
                when (outcome) {
                    is Either.Right -> stateMachine.transition(CartDomainEvent.PromocodeChanged(outcome.value))
                    is Either.Left -> stateMachine.transition(CartDomainEvent.PromocodeFailed(outcome.value, true))
                }
            }

            MainActorMessage.RemovePromocode -> {
                val result: Either<Exception, Cart> = try {
                    stateMachine.transition(CartDomainEvent.ChangePromocode)
                    val cart = cartRepository.removePromocode()
                    cacheWriter.update(changeBuffer.getState(), cart)
                    cartState.update(cart)
                    Either.Right(cart)
                } catch (throwable: Exception) {
                    if (throwable is CancellationException) throw throwable
                    Either.Left(throwable)
                }
                val outcome: Either<DomainException, Cart> = when (result) {
                    is Either.Right -> Either.Right(result.value)
                    else -> {
                        val error = (result as Either.Left).value
                        if (shouldRethrow(error)) throw error
                        Either.Left(error as? DomainException ?: GeneralException(error))
                    }
                }
                when (outcome) {
                    is Either.Right -> stateMachine.transition(CartDomainEvent.PromocodeChanged(outcome.value))
                    is Either.Left -> stateMachine.transition(CartDomainEvent.PromocodeFailed(outcome.value, false))
                }
            }

            // Nothing sends these; the actor ignores them.
            MainActorMessage.Reset, MainActorMessage.Dismiss, MainActorMessage.Checkout -> Unit
        }
    }

    /**
     * Only Change messages are acted on, and only when the state machine accepts ChangeAmount.
     */
    private suspend fun onNewMessage(message: ProductAmountActorMessage) {
        if (message is ProductAmountActorMessage.Change) {
            when (val transition = stateMachine.transition(CartDomainEvent.ChangeAmount)) {
                is StateMachine.Transition.Valid -> addChangesToBufferAndCache(message.changes)
                is StateMachine.Transition.Invalid -> {
                    cartErrorFlow.emit(BusyCartProcessorException.create(transition.fromState))
                }
            }
        }
    }

    /**
     * Merges a sync result into the stored cart, the buffer and the cache. A snapshot taken after
     * the request includes changes buffered while it ran.
     */
    private suspend fun syncCart(syncResult: CartSyncResult) {
        val snapshot = changeBuffer.getState()
        val currentCart = cartState.get()
        val mergeResult = when (syncResult) {
            is CartSyncResult.Failure -> {
                // On failure the buffer is emptied and the cart stays as it was. All touched offer
                // ids are still passed on, so the cache can restore them from the current cart.
                val offerIds = snapshot.offerIds union currentCart.offerIds
                CartDiff(CartChangesBuffer.BufferState(emptyList()), currentCart, currentCart, offerIds)
            }

            is CartSyncResult.Success -> {
                val serverCart = syncResult.cart
                val sentChanges = syncResult.sentChanges
                // Collects every offer id touched on either side, so the merge covers lines that
                // were added, removed or only sent.
                val offerIds = snapshot.offerIds union currentCart.offerIds union
                    serverCart.offerIds union sentChanges.offerIds
                val newOfferChanges = ArrayList<CartProductChange>()
                val cartOfferChanges = ArrayList<CartProductChange>()
                val readdedChanges = ArrayList<CartProductChange>()
                val overriddenChanges = ArrayList<CartProductChange>()
                // Buffered changes that were not part of the sent request
                for (change in snapshot.changes) {
                    val offerId = change.offerId
                    // A change that was not sent and whose offer appears only in the server cart
                    // falls into neither list and is dropped.
                    val notSent = sentChanges.findChange(offerId) == null
                    val inCurrentCart = currentCart.offerIds.contains(offerId)
                    val inServerCart = serverCart.offerIds.contains(offerId)
                    if (notSent && !inCurrentCart && !inServerCart) {
                        newOfferChanges.add(change)
                    }
                    if (notSent && inCurrentCart) {
                        cartOfferChanges.add(change)
                    }
                }
                // Sent changes that were changed again locally
                for (change in snapshot.changes) {
                    // Only changes whose offer was sent get past this line, and they carry the
                    // amount that was sent.
                    val sentAmount = sentChanges.findChange(change.offerId)?.amount ?: continue
                    val cartAmount = serverCart.items.firstOrNull { it.productId.offerId == change.offerId }?.cartAmount
                    if (sentAmount.isZero()) {
                        // An offer missing from the server cart counts as zero.
                        val cartAmountIsZero = cartAmount?.isZero() ?: true
                        val changeIsPositive = change.amount.isPositive()
                        // For example, sending 0 for X while the user set X to 1 again keeps the
                        // change, so X is re-added on the next sync.
                        if (cartAmountIsZero && changeIsPositive) {
                            readdedChanges.add(change)
                        }
                    } else {
                        // The values are compared with compareTo. For example, if 3 was sent, the
                        // server holds 3 and the user now wants 5, the 5 is kept. If the server
                        // capped X at 2, the server's amount wins and the change is dropped.
                        val cartMatchesSent = cartAmount != null && cartAmount.value.compareTo(sentAmount.value) == 0
                        val changeMatchesSent = change.amount.value.compareTo(sentAmount.value) == 0
                        if (cartMatchesSent && !changeMatchesSent) {
                            overriddenChanges.add(change)
                        }
                    }
                }
                // The four conditions are mutually exclusive, so union only joins the lists in
                // this order and drops duplicate entries.
                val remainingChanges =
                    (newOfferChanges union cartOfferChanges union readdedChanges union overriddenChanges).toList()
                CartDiff(CartChangesBuffer.BufferState(remainingChanges), currentCart, serverCart, offerIds)
            }
        }
        // The stored cart is updated before the buffer and cache, so observers see the merged cart
        // first.
        cartState.update(mergeResult.mergedCart)
        applyMergeResultToBufferAndCache(mergeResult)
        if (syncResult is CartSyncResult.Failure) {
            // The error is reported before SyncFailed, so error observers hear of it no later than
            // state observers.
            cartErrorFlow.tryEmit(CartSyncException(syncResult.error))
            stateMachine.transition(CartDomainEvent.SyncFailed(mergeResult.mergedCart, syncResult.error))
        } else {
            stateMachine.transition(CartDomainEvent.Synced(mergeResult.mergedCart))
        }
    }

    /**
     * Destroying first means a repeated init starts from an empty cart with restarted actors.
     */
    override suspend fun initCart(): Either<DomainException, Cart> {
        destroyCart()
        mainActor.start()
        changeActor.start()
        val message = MainActorMessage.InitCart()
        mainActor.send(message)
        return message.result.await()
    }

    /**
     * Clears the buffer, stored cart and cache before stopping the actors.
     */
    private suspend fun destroyCart() {
        changeBuffer.clear()
        // Reset the stored cart to an empty one
        (cartState.state as MutableStateFlow<StoredCart>).value = StoredCart(
            Cart(
                Instant.now(),
                emptyList(),
                CartSummary(Price(0L), null, Amount.ZERO, null, Price(0L)),
            )
        )
        cacheWriter.clear()
        mainActor.stop()
        changeActor.stop()
        stateChanges.resetReplayCache()
    }

    /**
     * Reads through the main actor instead of reading cartState directly.
     */
    suspend fun getCart(): Cart {
        val message = MainActorMessage.GetCart()
        mainActor.send(message)
        return message.result.await()
    }

    /**
     * Buffer first, then cache, one change at a time.
     */
    private suspend fun addChangesToBufferAndCache(changes: List<CartProductChange>) {
        changeBuffer.addAll(changes)
        for (change in changes) {
            cacheWriter.add(change)
        }
    }

    /**
     * The first Sync pushes pending amount changes before the promocode request. The last one
     * sends changes buffered while it ran. clearCart, clearUnavailable, refreshCart and
     * removePromocode follow the same pattern.
     */
    suspend fun addPromocode(promocode: PromoCode) {
        mainActor.send(MainActorMessage.Sync)
        mainActor.send(MainActorMessage.ApplyPromocode(promocode))
        mainActor.send(MainActorMessage.Sync)
    }

    private suspend fun applyMergeResultToBufferAndCache(diff: CartDiff) {
        changeBuffer.update(diff)
        cacheWriter.update(diff)
    }

    suspend fun clearCart() {
        mainActor.send(MainActorMessage.Sync)
        mainActor.send(MainActorMessage.Clear)
        mainActor.send(MainActorMessage.Sync)
    }

    /** Takes the out-of-stock lines out of the cart. */
    suspend fun clearUnavailable() {
        mainActor.send(MainActorMessage.Sync)
        mainActor.send(MainActorMessage.ClearUnavailable)
        mainActor.send(MainActorMessage.Sync)
    }

    suspend fun refreshCart() {
        mainActor.send(MainActorMessage.Sync)
        mainActor.send(MainActorMessage.Refresh)
        mainActor.send(MainActorMessage.Sync)
    }

    /**
     * Exposes the transitions read-only, so callers cannot emit into stateChanges.
     */
    fun observeState(): Flow<StateMachine.Transition<CartDomainState, CartDomainEvent, Unit>> = stateChanges.asSharedFlow()

    fun onProductAmountChanged(productAmount: CartProductChange) {
        if (!isUserAuthorized()) return
        // trySend does not suspend and its result is ignored. When the actor has no channel, the
        // change is not sent.
        changeActor.channel?.trySend(ProductAmountActorMessage.Change(listOf(productAmount)))
    }

    suspend fun removePromocode() {
        mainActor.send(MainActorMessage.Sync)
        mainActor.send(MainActorMessage.RemovePromocode)
        mainActor.send(MainActorMessage.Sync)
    }
}
