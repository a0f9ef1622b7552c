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
) : BaseViewModel<CheckoutScreenEvent, CheckoutEvent, Outcome, ErrorEvent, CheckoutState>() {

    init {
        loadScreenModel()
    }

    override fun createInitialState(): CheckoutState =
        CheckoutState(1, null, null, "", null, null)

    fun loadScreenModel() {
        // Sets kind 1 and clears zeroScreen before the request starts, so a retry never shows the
        // previous error while loading.
        handleInternalEvent(CheckoutEvent.OnRetryClicked)

        viewModelScope.launch {
            when (val result = interactor.loadScreenModel()) {
                is Either.Right -> handleInternalEvent(CheckoutEvent.OnScreenLoadingSucceed(result.value))
                is Either.Left -> handleError(
                    ErrorEvent.Plain(result.value)
                )
            }
        }
    }

    fun finishOrder(result: AddressWithTariff, comment: String) {

        // Sets kind 4 before the order request. On failure the WithAnalytics branch resets kind to
        // 2.
        handleInternalEvent(CheckoutEvent.OnBackClicked)

        viewModelScope.launch {
            when (val orderResult = interactor.finishOrder(result, comment)) {
                is Either.Right -> handleInternalEvent(CheckoutEvent.OnFinishOrderSucceed(orderResult.value))
                is Either.Left -> handleError(ErrorEvent.WithAnalytics(orderResult.value))
            }
        }
    }

    override fun reduceError(event: ErrorEvent, state: CheckoutState): CheckoutState {
        return when (event) {
            is ErrorEvent.Plain -> state.copy(
                kind = 3,
                zeroScreen = errorMapper.map(event.exception).toZeroScreenState(),
            )

            is ErrorEvent.WithAnalytics -> {
                val zeroScreenState = errorMapper.map(event.exception).toZeroScreenState()
                // A failed order opens the zero screen as a navigation step and keeps the form
                // (kind 2). A failed load shows it inline instead (kind 3).
                router.withNav { zeroScreenState.navigateToZeroScreen() }

                analytics.onDataReady(
                    ZeroScreenError(
                        title = zeroScreenState.title,
                        description = zeroScreenState.subtitle,
                        code = event.exception.getCustomError<ApiException>()?.backendErrorCode.toString(),
                    )
                )

                state.copy(
                    kind = 2,
                )
            }
        }
    }

    override fun reduceUiEvent(event: Outcome, state: CheckoutState): CheckoutState? {
        when (event) {
            Outcome.Cancelled -> loadScreenModel()

            Outcome.Empty -> {
                analytics.onStop()
                val tempAddress = state.address
                // The order is submitted only once an address has been selected. Otherwise only
                // analytics.onStop runs.
                if (tempAddress != null) {
                    finishOrder(result = tempAddress, comment = state.message)
                }
            }

            Outcome.Failure -> router.withNav { state.navigateToCheckoutResult() }

            Outcome.Loading -> mainActivityRouter.withNav { io.super_.cart.NavigateWithResultHandler() }

            Outcome.Success -> {
                router.close()

            }
        }
        // UI events only trigger side effects here and never produce a new state.
        return null
    }

    override fun reduceInternalEvent(
        event: CheckoutEvent,
        state: CheckoutState
    ): CheckoutState? {
        return when (event) {
            CheckoutEvent.OnBackClicked ->
                state.copy(kind = 4)

            is CheckoutEvent.OnFinishOrderSucceed -> {
                val paymentUrl = event.finishOrder.paymentUrl
                if (paymentUrl == null) {
                    // With no payment URL the order is complete, so order details open directly
                    // with delay 2.
                    routeToScreen(code = event.finishOrder.orderId, delay = 2)
                    null
                } else {
                    router.withNav { paymentUrl.openPaymentUrl() }
                    // orderId is kept in code so that a later OrderDetailsEvent.Open can route to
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

            CheckoutEvent.OnRetryClicked -> state.copy(
                kind = 1,
                zeroScreen = null
            )
        }
    }

    override fun reduceEvent(event: CheckoutScreenEvent, state: CheckoutState): CheckoutState? {

        return when (event) {
            is NavigationEvent -> {
                state.address?.let { finishOrder(result = it, comment = state.message) }
                null
            }

            is AddressSelectionEvent.AddressSelected -> state.copy(address = event.deliveryInfo)

            is CommentEvent.TextChanged -> state.copy(message = event.text)

            is OrderDetailsEvent.Open -> {
                // Ignored until an order with a payment URL has stored its id.
                state.code?.let {
                    routeToScreen(code = it, delay = event.delay)
                }
                null
            }

            is RegisterAnalytics -> {
                analytics.onStart()
                null
            }

            else -> null
        }
    }

    fun routeToScreen(code: Int, delay: Int) {
        // Clears navigation history and closes this screen before opening order details.
        analyticsNavHistory.clear()
        router.close()
        val previousScreenRoute = ScreenRoute.CART_SCREEN
        routeHandler.navigate(Screen.OrderDetails(code, delay))
    }
}
