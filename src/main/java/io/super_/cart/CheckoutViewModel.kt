/*
 * Drives the checkout screen. It loads its model on creation, collects the address and comment
 * from events, submits the order, then routes to payment or to order details. Interactor calls run
 * in viewModelScope and report back through handleInternalEvent or handleError. The state's kind
 * marks the screen mode: 1 while loading, 2 with the form shown, 3 for an inline error, and 4
 * after an order is sent. UI events only trigger side effects, while address, message and code are
 * filled in by reduceEvent and reduceInternalEvent.
 */
package io.super_.cart

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel
import ru.sysavik.cosmetic.base.network.ApiException

class CheckoutViewModel(
    private val mainActivityRouter: ToolbarStyleHolder,
    private val router: Router,
    private val interactor: CheckoutInteractor,
    private val errorMapper: CartErrorMapper,
    private val routeHandler: RouteNavigator,
    private val analytics: ViewCallback,
    private val analyticsNavHistory: AnalyticsNavHistory,
    private val toastProvider: ToastProvider,
) : BaseViewModel<CheckoutState, Outcome, CheckoutEvent, CheckoutErrorEvent>() {

    init {
        loadScreenModel()
    }

    /**
     * Starts in kind 1 with no screen, address or order code and an empty comment.
     */
    override fun createInitialState(): CheckoutState =
        CheckoutState(1, null, null, "", null, null)

    fun loadScreenModel() {
        // Resets to kind 1 and clears any zero screen before the request, so a retry hides the
        // previous error.
        handleInternalEvent(CheckoutEvent.OnRetryClicked.INSTANCE)

        viewModelScope.launch {
            when (val result = interactor.loadScreenModel()) {
                is Either.Right -> handleInternalEvent(CheckoutEvent.OnScreenLoadingSucceed(result.value))
                is Either.Left -> handleError(
                    CheckoutErrorEvent.Plain(result.value)
                )
            }
        }
    }

    fun finishOrder(result: AddressWithTariff, comment: String) {

        // Moves to kind 4 before the request starts, so the form's mode changes while the order is
        // in flight.
        handleInternalEvent(CheckoutEvent.OnBackClicked.INSTANCE)

        viewModelScope.launch {
            when (val orderResult = interactor.finishOrder(result, comment)) {
                is Either.Right -> handleInternalEvent(CheckoutEvent.OnFinishOrderSucceed(orderResult.value))
                is Either.Left -> handleError(CheckoutErrorEvent.WithAnalytics(orderResult.value))
            }
        }
    }

    override fun reduceError(event: CheckoutErrorEvent, state: CheckoutState): CheckoutState {
        return when (event) {
            is CheckoutErrorEvent.Plain -> state.copy(
                kind = 3,
                zeroScreen = errorMapper.map(event.exception).toZeroScreenViewState(),
            )

            is CheckoutErrorEvent.WithAnalytics -> {
                val zeroScreenState = errorMapper.map(event.exception).toZeroScreenViewState()
                // A failed order shows the zero screen's texts as a toast and keeps the form
                // (kind 2). A failed load shows it inline instead (kind 3).
                toastProvider.toastFlow.tryEmit(ToastModel(message = zeroScreenState.title, description = zeroScreenState.subtitle))

                analytics.onDataReady(
                    CheckoutErrorData(
                        title = zeroScreenState.title,
                        text = zeroScreenState.subtitle,
                        code = (event.exception.exception as? ApiException)?.backendErrorCode.toString(),
                    )
                )

                state.copy(
                    kind = 2,
                )
            }
        }
    }

    /**
     * None of these branches builds a new state; every one of them returns null after its side
     * effect.
     */
    override fun reduceUiEvent(event: Outcome, state: CheckoutState): CheckoutState? {
        when (event) {
            is Outcome.Cancelled -> loadScreenModel()

            is Outcome.Empty -> {
                analytics.onStop()
                val tempAddress = state.address
                // Without a selected address, Empty only stops analytics and sends no order.
                if (tempAddress != null) {
                    finishOrder(result = tempAddress, comment = state.message)
                }
            }

            is Outcome.Failure -> router.registerNavigation(navFunc = state.navigateToCheckoutResult())

            is Outcome.Loading -> mainActivityRouter.registerNavigation(navFunc = io.super_.cart.NavigateWithResultHandler(state))

            is Outcome.Success -> {
                router.closeFlow()

            }
        }
        return null
    }

    override fun reduceInternalEvent(
        event: CheckoutEvent,
        state: CheckoutState
    ): CheckoutState? {
        return when (event) {
            is CheckoutEvent.OnBackClicked ->
                state.copy(kind = 4)

            is CheckoutEvent.OnFinishOrderSucceed -> {
                val paymentUrl = event.finishOrder.paymentUrl
                // Without a payment URL the order is finished at once, so it routes to order
                // details with delay 2 and returns no new state.
                if (paymentUrl == null) {
                    routeToScreen(code = event.finishOrder.orderId, delay = 2)
                    null
                } else {
                    router.registerNavigation(navFunc = PaymentNavigation(paymentUrl))
                    // orderId is kept in code so that a later PaymentResult.Finished can route to
                    // the order after payment.
                    state.copy(
                        code = event.finishOrder.orderId,
                    )
                }
            }

            is CheckoutEvent.OnScreenLoadingSucceed -> {
                state.copy(
                    kind = 2,
                    screen = event.checkoutScreenModel
                )
            }

            is CheckoutEvent.OnRetryClicked -> state.copy(
                kind = 1,
                zeroScreen = null
            )

            else -> null
        }
    }

    override fun reduceEvent(event: Event, state: CheckoutState): CheckoutState? {

        return when (event) {
            is NavigationEvent -> {
                // Submits the order only when an address has already been chosen through
                // AddressSelected.
                state.address?.let { finishOrder(result = it, comment = state.message) }
                null
            }

            is AddressSelectionEvent.AddressSelected -> state.copy(address = event.deliveryInfo)

            is CommentEvent.CommentTextChanged -> state.copy(message = event.comment)

            is PaymentResult.Finished -> {
                // Routes to order details only if an order id was stored; the event's code is
                // passed as the delay.
                state.code?.let {
                    routeToScreen(code = it, delay = event.code)
                }
                null
            }

            is ScreenShownEvent -> {
                analytics.onStart()
                null
            }

            else -> null
        }
    }

    /**
     * Resets the history to the cart and closes the flow before navigating, so order details opens
     * on top of the cart.
     */
    fun routeToScreen(code: Int, delay: Int) {
        analyticsNavHistory.resetToCart()
        router.closeFlow()
        val previousScreenRoute = analyticsNavHistory.getPrevious()
        routeHandler.navigate(Screen.OrderDetails(code, delay))
    }
}
