/*
 * Drives a product card screen. On creation it requests the card for the server id from its
 * arguments, and the state moves from LOADING to CONTENT on success, or to ERROR with a
 * zero-screen state on failure. A ProductPresenter is wired to the shown product: product events
 * are handed to it, and its OnProductsUpdated results replace the product on screen. The Back
 * navigation event leaves the screen, and Retry repeats the load.
 */
package io.super_.cart

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel

internal class ProductCardViewModel(
    private val initialData: ProductCardArgs,
    private val router: Router,
    private val interactor: ProductCardUseCase,
    private val productCardEvents: ProductPresenter,
    private val uiErrorBuilder: UiErrorBuilder,
    private val analytics: ProductCardAnalytics,
) : BaseViewModel<ProductViewState, ProductCardNavigationEvent, ProductCardInternalEvent, ProductCardErrorEvent>() {

    init {
        loadProductCard()

        // Feeds the presenter the shown product as a one-item list and skips states that have no
        // product; events the presenter emits return through processEvent.
        productCardEvents.wire(
            viewModelScope,
            stateLiveData.asFlow().mapNotNull { it.product }.map { listOf<ListItem>(it) },
        ) { processEvent(it) }
    }

    override fun createInitialState(): ProductViewState = ProductViewState(
        CommonState.LOADING,
        null,
        null,
    )

    override fun reduceError(event: ProductCardErrorEvent, state: ProductViewState): ProductViewState {
        return when (event) {
            is ProductCardErrorEvent.LoadingFailed -> ProductViewState(
                CommonState.ERROR,
                uiErrorBuilder.build(event.error).toZeroScreenViewState(),
                state.product,
            )
        }
    }

    override fun reduceInternalEvent(event: ProductCardInternalEvent, previousState: ProductViewState): ProductViewState {
        return when (event) {
            // Resets to the initial LOADING state, which drops both the error screen and the
            // product shown so far.
            ProductCardInternalEvent.Loading -> createInitialState()
            is ProductCardInternalEvent.Loaded -> {
                // Runs on every successful load, including each retry that succeeds.
                analytics.sendProductModel(event.product)

                // Keeps the previous zero-screen state, so one left by an earlier failure stays
                // set alongside CONTENT.
                ProductViewState(
                    CommonState.CONTENT,
                    previousState.zeroScreenViewState,
                    event.product,
                )
            }
        }
    }

    override fun reduceEvent(event: Event, previousState: ProductViewState): ProductViewState? {
        return when (event) {
            is ProductEvent -> {
                productCardEvents.handleEvent(event)
                null
            }

            // Only a detailed product card from the updated list replaces the shown product
            is ProductPresenter.OnProductsUpdated -> ProductViewState(
                previousState.state,
                previousState.zeroScreenViewState,
                event.screenContent.firstOrNull() as? ProductCard,
            )

            is AnalyticsEvents.ProductClicked -> {
                // Clicks only report to analytics and leave the state untouched.
                analytics.track(event.product)
                null
            }

            else -> null
        }
    }

    override fun reduceUiEvent(event: ProductCardNavigationEvent, previousState: ProductViewState): ProductViewState? {
        when (event) {
            ProductCardNavigationEvent.Back -> {
                router.navigateBack()
            }

            ProductCardNavigationEvent.Retry -> {
                loadProductCard()
            }
        }
        return null
    }

    internal fun loadProductCard() {
        // The state switches to LOADING before the request starts. Each call launches its own
        // coroutine, so repeated retries can overlap, and whichever finishes last sets the state.
        handleInternalEvent(ProductCardInternalEvent.Loading)

        viewModelScope.launch {
            // Right carries the loaded card; Left carries the error that reduceError turns into a
            // zero screen through uiErrorBuilder.
            when (val result = interactor.getProductCard(initialData.serverId)) {
                is Either.Right -> handleInternalEvent(ProductCardInternalEvent.Loaded(result.value))
                is Either.Left -> handleError(ProductCardErrorEvent.LoadingFailed(result.value))
            }
        }
    }
}
