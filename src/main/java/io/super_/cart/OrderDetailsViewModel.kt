/*
 * Loads one order's details by orderId and turns loading, success and failure into an
 * OrderViewState whose integer state is LOADING, SUCCESS or ERROR. Construction starts the first
 * load and, when the screen opened with the payment-error code, shows a toast at once; the
 * matching analytics waits for the first ScreenShownEvent and is sent only once. Payment results
 * arriving later go through handleRecovery: a retry reloads and marks the order for a status
 * rewrite, an error shows the toast and tracks analytics. User actions reload, navigate to a
 * product, a phone call or payment, or go back.
 */
package io.super_.cart

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel

class OrderDetailsViewModel(
    private val params: ScreenArguments2,
    private val router: Router,
    private val interactor: OrderInteractor,
    private val uiErrorBuilder: UiErrorBuilder,
    private val toastProvider: ToastProvider,
    private val analytics: Analytics,
) : BaseViewModel<OrderViewState, OrderDetailsAction, OrderDetailsEvent, OrderDetailsError>() {

    /**
     * Guards the screen-shown analytics so it is tracked at most once per ViewModel, however many
     * ScreenShownEvents arrive.
     */
    private var analyticsSent = false
    /**
     * Set from the launch arguments and later by a retry result; nothing resets it, so once true
     * every later load applies the status rewrite.
     */
    private var isPaymentRetry: Boolean = params.paymentResult == PAYMENT_RETRY

    init {
        loadOrderDetails()

        if (params.paymentResult == PAYMENT_ERROR) {
            showPaymentErrorToast()
        }
    }

    override fun createInitialState(): OrderViewState {
        return OrderViewState(
            state = LOADING,
            orderDetails = null,
            zeroScreenViewState = null,
            initialOrderNumber = params.orderNumber
        )
    }

    override fun reduceError(
        event: OrderDetailsError,
        previousState: OrderViewState
    ): OrderViewState {
        // Expects every error to be a Failure; any other subtype makes this cast throw
        // ClassCastException.
        val failure = event as OrderDetailsError.Failure

        // Previously loaded orderDetails stay in the state; only the status and the zero screen
        // built from the error change.
        return previousState.copy(
            state = ERROR,
            zeroScreenViewState = ViewVisibility.toZeroScreenState(uiError = uiErrorBuilder.build(failure.error))
        )
    }

    override fun reduceInternalEvent(
        event: OrderDetailsEvent,
        previousState: OrderViewState
    ): OrderViewState {
        val state: Int
        // Left null for Loading, so a reload clears any details shown before.
        var orderDetails: OrderDetails? = null

        when (event) {
            is OrderDetailsEvent.Loading -> {
                state = LOADING
            }
            is OrderDetailsEvent.Loaded -> {
                orderDetails = event.details

                // Example: after a retry, a reload returning WAITING_FOR_PAYMENT yields a copy
                // with status CREATED and every other field unchanged; any other status passes
                // through as loaded.
                if (isPaymentRetry && orderDetails.orderStatus == OrderStatus.WAITING_FOR_PAYMENT) {
                    orderDetails = OrderDetails(
                        orderDetails.id, orderDetails.orderNumber, OrderStatus.CREATED, orderDetails.dateOfCreation,
                        orderDetails.prices, orderDetails.payment, orderDetails.delivery, orderDetails.products,
                    )
                }

                state = SUCCESS
            }
        }

        // Clearing zeroScreenViewState on both loading and success removes an earlier error
        // screen.
        return previousState.copy(
            state = state,
            orderDetails = orderDetails,
            zeroScreenViewState = null
        )
    }

    /**
     * Always returns null; this reducer works only through side effects.
     */
    override fun reduceEvent(event: Event, state: OrderViewState): OrderViewState? {
        when (event) {
            is PaymentResult.Finished -> handleRecovery(event.code)

            is ScreenShownEvent -> {
                // Only screens opened with the payment-error code track here, and analyticsSent
                // makes it a one-time send.
                if (params.paymentResult == PAYMENT_ERROR && !analyticsSent) {
                    analyticsSent = true
                    sendPaymentErrorAnalytics()
                }
            }
        }

        return null
    }

    override fun reduceUiEvent(
        event: OrderDetailsAction,
        previousState: OrderViewState
    ): OrderViewState? {
        when (event) {
            is OrderDetailsAction.Retry -> loadOrderDetails()

            is OrderDetailsAction.OpenProduct -> {
                router.navigateTo(
                    NavigationCommand(
                        null,
                        ScreenCallbacks(
                            router.routerQualifier,
                            event.item.productId.serverId,
                            0,
                        )
                    )
                )
            }

            is OrderDetailsAction.CallPhone -> {
                router.navigateTo(
                    PhoneCallCommand(phoneNumber = PhoneNumber(phoneNumber = "+7 (000) 123-45-67"))
                )
            }

            is OrderDetailsAction.OpenPayment -> {
                // The URL comes from the last loaded details, so it is null while details are
                // missing or after a Loading event.
                val paymentUrl = previousState.orderDetails?.payment?.url

                if (paymentUrl != null) {
                    router.registerNavigation(navFunc = PaymentNavigation(paymentUrl))
                } else {
                    // A missing URL is treated like a failed payment: toast plus analytics.
                    handleRecovery(PAYMENT_ERROR)
                }
            }

            is OrderDetailsAction.Back -> {
                router.navigateBack()
            }
        }

        return null
    }

    private fun handleRecovery(code: Int) {
        // Only the two payment codes are handled; any other code, for example 0, throws
        // NoWhenBranchMatchedException.
        when (code) {
            PAYMENT_RETRY -> {
                isPaymentRetry = true
                loadOrderDetails()
            }

            PAYMENT_ERROR -> {
                showPaymentErrorToast()
                // Unlike the ScreenShownEvent path, this sends analytics on every payment error.
                sendPaymentErrorAnalytics()
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun showPaymentErrorToast() {
        val (title, message) = buildPaymentErrorTexts()
        // The title goes into the toast's message field and the message into its description.
        toastProvider.toastFlow.tryEmit(ToastModel(message = title, description = message))
    }

    private fun sendPaymentErrorAnalytics() {
        val (title, message) = buildPaymentErrorTexts()

        analytics.track(
            listOf(
                textParam(AnalyticsKey.Title, title),
                textParam(AnalyticsKey.Text, message),
                param(AnalyticsKey.OrderId, params.orderId.toString()),
            )
        )
    }

    /**
     * The toast and analytics both use this pair, so they always report the same two string
     * resources.
     */
    private fun buildPaymentErrorTexts(): Pair<UiText, UiText> {
        val title = UiText.Resource(R.string.payment_error_toast_title)
        val message = UiText.Resource(R.string.payment_error_toast_message)

        return Pair(title, message)
    }

    private fun loadOrderDetails() {
        // Loading is emitted before the request starts, so earlier details are cleared while it
        // runs.
        handleInternalEvent(event = OrderDetailsEvent.Loading)

        viewModelScope.launch {
            // A Success becomes a Loaded event and a Failure goes to reduceError; there is no
            // other outcome.
            when (val response = interactor.getOrderDetails(orderId = params.orderId)) {
                is Result.Success -> {
                    handleInternalEvent(event = OrderDetailsEvent.Loaded(details = response.value))
                }
                is Result.Failure -> {
                    handleError(OrderDetailsError.Failure(error = response.value))
                }
            }
        }
    }

    companion object {
        private const val LOADING = 1
        private const val SUCCESS = 2
        private const val ERROR = 3

        /**
         * Payment result codes reuse the values 1 and 2 but are compared only with
         * params.paymentResult and PaymentResult.Finished codes, never with view states.
         */
        private const val PAYMENT_RETRY = 1
        private const val PAYMENT_ERROR = 2
    }
}
