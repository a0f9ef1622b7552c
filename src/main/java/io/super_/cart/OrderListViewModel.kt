/*
 * Loads the user's orders into one flat list, first current then finished, each group with its own
 * header, and maps loading, results and failures into a ViewState whose integer state is LOADING,
 * DISPLAY_ITEMS, EMPTY_LIST or ERROR. Loading starts at construction and again on each Visible
 * action, except that an empty list switches to the catalog tab instead. Opening an order
 * navigates to the details screen with that order's id and number.
 */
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
) : BaseViewModel<ViewState, OrdersAction, OrdersLoadingState, OrderListError>() {

    init {
        loadOrders()
    }

    override fun createInitialState(): ViewState {
        // Arguments are the state, the items and the zero screen, in that order.
        return ViewState(LOADING, emptyList<ListItem>(), null)
    }

    override fun reduceError(event: OrderListError, previousState: ViewState): ViewState {
        // Expects every error to be a Failure; any other subtype makes this cast throw
        // ClassCastException.
        val failure = event as OrderListError.Failure

        // Items already shown are kept while the state switches to ERROR with a zero screen built
        // from the error.
        return previousState.copy(
            ERROR,
            previousState.items,
            ViewVisibility.toZeroScreenState(uiErrorBuilder.build(failure.error))
        )
    }

    override fun reduceInternalEvent(
        event: OrdersLoadingState,
        previousState: ViewState
    ): ViewState? {
        // Events other than Idle and OnOrdersLoadingSucceed return null.
        return when (event) {
            is OrdersLoadingState.Idle -> {
                // Idle clears both items and zero screen so a reload starts from an empty list.
                previousState.copy(
                    LOADING,
                    emptyList<ListItem>(),
                    null
                )
            }
            is OrdersLoadingState.OnOrdersLoadingSucceed -> {
                // Headers are added only for non-empty groups, so the list is empty exactly when
                // there are no orders at all.
                val isEmpty = event.items.isEmpty()

                val state = if (isEmpty) EMPTY_LIST else DISPLAY_ITEMS

                val zeroScreenState = if (isEmpty) {
                    // The empty-list zero screen has an image, a title and an action, with no
                    // description.
                    ZeroScreenViewState(
                        null,
                        R.drawable.ic_empty_content,
                        UiText.Resource(R.string.order_list_empty_zero_screen_title),
                        null,
                        UiError.ErrorAction(R.string.order_list_empty_zero_screen_action)
                    )
                } else {
                    null
                }

                previousState.copy(
                    state,
                    event.items,
                    zeroScreenState
                )
            }

            else -> null
        }
    }

    override fun reduceUiEvent(event: OrdersAction, previousState: ViewState): ViewState? {
        when (event) {
            is OrdersAction.Back -> {
                router.navigateBack()
            }

            is OrdersAction.Visible -> {
                // On EMPTY_LIST the screen jumps to the catalog tab; every other state, including
                // ERROR and DISPLAY_ITEMS, reloads.
                when (previousState.state) {
                    EMPTY_LIST -> {
                        rootTabsRouter.select(Tab.CATALOG_SCREEN, null)
                    }

                    else -> {
                        loadOrders()
                    }
                }
            }

            is OrdersAction.OpenOrder -> {
                router.navigateTo(
                    NavigationCommand(
                        null,
                        fragmentFactory = OrderDetailsFactory(
                            event.order.orderId,
                            event.order.orderNumber,
                            0,
                            router.routerQualifier
                        ),
                    )
                )
            }
        }

        return null
    }

    private fun loadOrders() {
        // Emitted before the request, so the list is cleared and shown as loading while it runs.
        handleInternalEvent(event = OrdersLoadingState.Idle.INSTANCE)

        viewModelScope.launch {
            val result = interactor.getOrders()

            when (result) {
                is Result.Failure -> {
                    handleError(OrderListError.Failure(error = result.value))
                }

                is Result.Success -> {
                    // Typed Any so header rows and order rows share one list.
                    val allOrders = mutableListOf<Any>()

                    // Example: two current orders and no finished ones give [current header,
                    // order, order]; the finished header is skipped.
                    val (currentOrders, finishedOrders) = result.value

                    if (currentOrders.isNotEmpty()) {
                        allOrders.add(HeaderItem(title = UiText.Resource(R.string.order_current)))
                    }

                    val currentItems = currentOrders.map { order ->
                        OrderItem(order = order)
                    }

                    allOrders.addAll(currentItems)

                    if (finishedOrders.isNotEmpty()) {
                        allOrders.add(HeaderItem(title = UiText.Resource(R.string.order_finished)))
                    }

                    val finishedItems = finishedOrders.map { order ->
                        OrderItem(order = order)
                    }

                    allOrders.addAll(finishedItems)

                    handleInternalEvent(
                        event = OrdersLoadingState.OnOrdersLoadingSucceed(allOrders)
                    )
                }
            }
        }
    }

    companion object {
        private const val LOADING = 1
        private const val DISPLAY_ITEMS = 2
        private const val EMPTY_LIST = 3
        private const val ERROR = 4
    }
}
