package io.super_.cart

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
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

    /**
     * The load starts before the presenter is wired. The presenter only receives non-null
     * products, so it gets nothing until a Loaded or OnProductsUpdated state supplies one.
     */
    init {
        loadProductCard()

        productCardEvents.wire(
            viewModelScope,
            ProductCardSource(stateLiveData.asFlow().mapNotNull { it.product }),
        ) { processEvent(it) }
    }

    override fun getInitialState(): ProductViewState = ProductViewState(
        state = CommonState.LOADING,
        zeroScreenViewState = null,
        product = null,
    )

    override fun reduceError(event: ProductCardErrorEvent, state: ProductViewState): ProductViewState {
        return when (event) {
            is ProductCardErrorEvent.LoadingFailed -> state.copy(
                state = CommonState.ERROR,
                zeroScreenViewState = uiErrorBuilder.build(event.error).toZeroScreenViewState()
            )
        }
    }

    override fun reduceInternalEvent(event: ProductCardInternalEvent, previousState: ProductViewState): ProductViewState {
        return when (event) {
            // Resets the whole state, so a retry clears the error screen and any shown product.
            ProductCardInternalEvent.Loading -> getInitialState()
            is ProductCardInternalEvent.Loaded -> {
                // Sent on every Loaded, including each one that follows a retry.
                analytics.sendProductModel(event.product.toAnalyticsProductModel(null))

                previousState.copy(
                    state = CommonState.CONTENT,
                    product = event.product,
                )
            }
        }
    }

    override fun doReduceEvent(event: BaseEvent, previousState: ProductViewState): ProductViewState? {
        return when (event) {
            is ProductPresenterEvent -> {
                // The presenter handles the event. Returning null gives no new state here, as in
                // the other branches that don't reduce.
                productCardEvents.onEvent(event)
                null
            }

            // Only a detailed product card from the updated list replaces the shown product
            is ProductPresenter.OnProductsUpdated -> previousState.copy(
                product = event.products.firstOrNull() as? DetailedProductCard,
            )

            is AnalyticsEvents.ProductCardAnalyticsEvent -> {
                analytics.track(event.toAnalyticsProduct())
                null
            }

            else -> null
        }
    }

    override fun processUiEvent(event: ProductCardNavigationEvent, previousState: ProductViewState): ProductViewState? {
        when (event) {
            ProductCardNavigationEvent.Back -> {
                router.navigateBack()
            }

            // Retry reruns the full load, so the state goes back to LOADING first.
            ProductCardNavigationEvent.Retry -> {
                loadProductCard()
            }
        }
        return null
    }

    /**
     * Each call launches a separate request for the same serverId.
     */
    internal fun loadProductCard() {
        handleInternalEvent(ProductCardInternalEvent.Loading)

        viewModelScope.launch {
            when (val result = interactor.execute(initialData.serverId)) {
                is DomainResult.Success -> handleInternalEvent(ProductCardInternalEvent.Loaded(result.data))
                is DomainResult.Failure -> handleError(ProductCardErrorEvent.LoadingFailed(result.error))
            }
        }
    }
}
