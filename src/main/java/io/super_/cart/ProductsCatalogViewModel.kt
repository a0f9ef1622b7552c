package io.super_.cart

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import io.super_.cart.CatalogRequest.BrandRequest
import io.super_.cart.CatalogRequest.CategoryRequest
import io.super_.cart.DomainResult.Left
import io.super_.cart.DomainResult.Right
import io.super_.cart.ProductCardEvent.ProductClickEvent
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel

class ProductsCatalogViewModel(
    private val source: ScreenArguments,
    private val router: Router,
    private val interactor: CatalogInteractor,
    private val eventBus: ProductPresenter,
    private val catalogUiErrorBuilder: ProductRequest,
    private val analytics: CatalogAnalytics
) : BaseViewModel<CatalogState, CatalogEffect, CatalogReducedEvent, CatalogUiEvent>() {

    /**
     * Reads the current products from state on every call, so the store always sees the latest
     * list.
     */
    private val productsStore =
        ProductsStore { (stateLiveData.value as CatalogState?)?.products.orEmpty() }

    init {
        // Product updates from state feed the presenter, and its events come back through
        // processEvent.
        stateLiveData.asFlow().map { it.products }.let { eventBus.wire(viewModelScope, it) { processEvent(it) } }
        // The first load is a full load, so the screen starts in LOADING with a cleared list.
        loadProducts(false)
    }

    override fun getInitialState(): CatalogState =
        CatalogState(
            status = BaseStatus.LOADING,
            zeroScreen = null,
            products = emptyList(),
            filters = emptyList(),
            title = source.request.title
        )

    override fun reduceError(event: CatalogErrorEvent, state: CatalogState): CatalogState =
        when (event) {
            is CatalogErrorEvent.Failed -> {
                val uiError = catalogUiErrorBuilder.build(event.error)
                state.copy(
                    status = BaseStatus.ERROR,
                    zeroScreen = ZeroScreenViewState(
                        uiError = uiError,
                        image = R.drawable.ic_warning_center,
                        message = uiError.errorMessage,
                        description = uiError.errorDescription,
                        action = uiError.action
                    )
                )
            }
        }

    override fun reduceInternalEvent(event: CatalogInternalEvent, previousState: CatalogState): CatalogState =
        when(event) {
            is CatalogInternalEvent.Loading -> previousState.copy(
                status = BaseStatus.LOADING,
                zeroScreen = null,
                products = emptyList(),
                filters = emptyList()
            )
            is CatalogInternalEvent.Loaded -> previousState.copy(
                status = BaseStatus.CONTENT,
                products = event.items,
                filters = event.filters,
                title = previousState.title ?: event.title
            )
            is CatalogInternalEvent.Refreshed -> previousState.copy(
                status = BaseStatus.CONTENT,
                products = event.items
            )
            is CatalogInternalEvent.Failed -> previousState.copy(
                status = BaseStatus.EMPTY,
                zeroScreen = ZeroScreenViewState(
                    uiError = null,
                    image = R.drawable.ic_empty_content,
                    message = TextResource.Res(R.string.empty_content_message),
                    description = null,
                    action = null
                ),
                title = event.message
            )
        }

    /**
     * Only OnProductsUpdated produces a new state; the other events are side effects and return
     * null.
     */
    override fun reduceEvent(event: BaseEvent, previousState: CatalogState): CatalogState? {
        when(event) {
            is CatalogEvent -> eventBus.handleEvent(event)
            is ProductPresenter.OnProductsUpdated -> return previousState.copy(products = event.products)
            is RetryEvent -> analytics.retry()
            is ProductClickEvent -> analytics.click(event.toAnalyticsProduct())
        }
        return null
    }

    override fun reduceUiEvent(event: CatalogUiEvent, previousState: CatalogState): CatalogState? {
        when (event) {
            is CatalogUiEvent.Back -> router.close()
            is CatalogUiEvent.Retry -> loadProducts(false)
            is CatalogUiEvent.Refresh -> loadProducts(true)
            is CatalogUiEvent.Filters -> router.execute(
                NavigateCommand(null, FiltersScreen(router.routerQualifier, 1), true)
            )
            is CatalogUiEvent.Category -> router.execute(
                NavigateCommand(
                    null,
                    CategoryScreen(
                        router.routerQualifier,
                        event.category.run {
                            CategoryRequest(id, name)
                        }
                    ),
                    true
                )
            )
        }
        return null
    }

    fun loadProducts(refresh: Boolean) {
        // A full reload starts over from the first page
        if (!refresh) {
            processInternalEvent(CatalogInternalEvent.Loading)
            // Clearing lastPage makes the next pagination() start from the first page again.
            productsStore.lastPage = null
        }
        viewModelScope.launch {
            // The request type fixed in the screen arguments picks the brand or the category
            // endpoint.
            val either = when(val request = source.request) {
                is BrandRequest -> interactor.getBrandProducts(request.id, productsStore.pagination())
                is CategoryRequest -> interactor.getProductsCatalog(request.id, productsStore.pagination())
            }
            when (either) {
                is Right -> {
                    val products = either.value
                    if (!refresh) {
                        // A first page with no items goes to the empty screen, keeping the loaded
                        // title text as its message.
                        val internalEvent = if (products.products.items.isEmpty()) {
                            CatalogInternalEvent.Failed(message = products.message)
                        } else {
                            CatalogInternalEvent.Loaded(
                                items = productsStore.map(products.products),
                                filters = products.filters,
                                title = products.message
                            )
                        }
                        processInternalEvent(internalEvent)
                    } else {
                        // A refresh keeps CONTENT status and replaces the list rather than
                        // appending to it.
                        processInternalEvent(CatalogInternalEvent.Refreshed(items = productsStore.map(products.products)))
                    }
                }
                is Left -> {
                    val error = either.value
                    if (!refresh) {
                        processErrorEvent(CatalogErrorEvent.Failed(error))
                    } else {
                        // A failed refresh shows no error screen; the list is replaced with
                        // productsStore.empty() instead.
                        processInternalEvent(CatalogInternalEvent.Refreshed(items = productsStore.empty()))
                    }
                }
            }
        }
    }
}
