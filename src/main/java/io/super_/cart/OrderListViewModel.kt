package io.super_.cart

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel
import ru.sysavik.cosmetic.base.architecture.ui.error_handling.UiError

/**
 * ViewModel for the order list screen
 *
 * @property router Navigation router
 * @property rootTabsRouter Router for root tab navigation
 * @property interactor Interactor for order operations
 * @property uiErrorBuilder Builder for UI error states
 */
class OrderListViewModel(
    private val router: Router,
    private val rootTabsRouter: RootTabsRouter,
    private val interactor: OrderInteractor,
    private val uiErrorBuilder: UiErrorBuilder,
) : BaseViewModel<ViewState, OrdersAction, OrdersLoadingState, OrderListError, Event2>() {

    init {
        loadOrders()
    }

    override fun getInitialState(): ViewState {
        return ViewState(state = LOADING, items = emptyList(), zeroScreenViewState = null)
    }

    override fun reduceErrorEvent(event: OrderListError, previousState: ViewState): ViewState {
        // Failure is the only handled subtype. Any other OrderListError throws ClassCastException
        // here.
        val failure = event as OrderListError.Failure

        // Items are carried over. After loadOrders they are already empty, because Idle cleared
        // them.
        return previousState.copy(
            state = ERROR,
            items = previousState.items,
            zeroScreenViewState = ViewVisibility.toZeroScreenState(uiErrorBuilder.build(failure.error))
        )
    }

    override fun reduceInternalEvent(
        event: OrdersLoadingState,
        previousState: ViewState
    ): ViewState {
        return when (event) {
            is OrdersLoadingState.Idle -> {
                // Every load starts from an empty list, so old orders never show under the loading
                // state.
                previousState.copy(
                    state = LOADING,
                    items = emptyList(),
                    zeroScreenViewState = null
                )
            }
            is OrdersLoadingState.OnOrdersLoadingSucceed -> {
                val isEmpty = event.items.isEmpty()

                // An empty result gets its own state and a zero screen with an action button,
                // rather than a blank list.
                val state = if (isEmpty) EMPTY_LIST else DISPLAY_ITEMS

                val zeroScreenState = if (isEmpty) {
                    ZeroScreenViewState(
                        uiError = null,
                        imageRes = R.drawable.ic_empty_content,
                        title = TextResource.Resource(R.string.order_list_empty_zero_screen_title),
                        subtitle = null,
                        buttonAction = UiError.ErrorAction(titleText = R.string.order_list_empty_zero_screen_action)
                    )
                } else {
                    null
                }

                previousState.copy(
                    state = state,
                    items = event.items,
                    zeroScreenViewState = zeroScreenState
                )
            }
        }
    }

    override fun handleAction(event: OrdersAction, previousState: ViewState): ViewState? {
        when (event) {
            is OrdersAction.Back -> {
                router.goBack()
            }

            is OrdersAction.Visible -> {
                // When the list is empty, this opens the catalog tab instead of reloading. In
                // every other state, including ERROR, it reloads.
                when (previousState.state) {
                    EMPTY_LIST -> {
                        rootTabsRouter.open(RootTab.CATALOG_SCREEN, null)
                    }

                    else -> {
                        loadOrders()
                    }
                }
            }

            is OrdersAction.OpenOrder -> {
                router.navigateTo(
                    NavigationCommand(
                        factory = OrderDetailsFragmentFactory(
                            orderId = event.order.orderId,
                            orderNumber = event.order.orderNumber,
                            paymentResult = null,
                            routerQualifier = router.routerQualifier
                        )
                    )
                )
            }
        }

        return null
    }

    private fun loadOrders() {
        handleInternalEvent(event = OrdersLoadingState.Idle)

        viewModelScope.launch {
            val result = interactor.getOrders()

            when (result) {
                is Result.Failure -> {
                    handleError(error = OrderListError.Failure(error = result.value))
                }

                is Result.Success -> {
                    val allOrders = mutableListOf<ListItem>()

                    // Destructured in order: the first part holds the current orders and the
                    // second the finished ones.
                    val (currentOrders, finishedOrders) = result.value

                    // A header is added only for a non-empty group. For example, 2 current and 0
                    // finished orders give [header, order, order].
                    if (currentOrders.isNotEmpty()) {
                        allOrders.add(HeaderItem(title = TextResource.Resource(R.string.order_current)))
                    }

                    val currentItems = currentOrders.map { order ->
                        OrderItem(order = order)
                    }

                    allOrders.addAll(currentItems)

                    if (finishedOrders.isNotEmpty()) {
                        allOrders.add(HeaderItem(title = TextResource.Resource(R.string.order_finished)))
                    }

                    val finishedItems = finishedOrders.map { order ->
                        OrderItem(order = order)
                    }

                    allOrders.addAll(finishedItems)

                    handleInternalEvent(
                        event = OrdersLoadingState.OnOrdersLoadingSucceed(items = allOrders)
                    )
                }
            }
        }
    }

    /**
     * These state codes are independent of OrderDetailsViewModel's: ERROR is 4 here and 3 there.
     */
    companion object {
        private const val LOADING = 1
        private const val DISPLAY_ITEMS = 2
        private const val EMPTY_LIST = 3
        private const val ERROR = 4
    }
}
