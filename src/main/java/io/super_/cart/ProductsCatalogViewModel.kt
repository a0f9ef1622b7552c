/*
 * Drives a product catalog screen for either a brand or a category, chosen by the screen
 * arguments. loadProducts asks CatalogInteractor for a page and turns the Either result into
 * internal or error events. The reducers fold those events into ProductsCatalogState. UI events
 * either navigate through the router or reload. Product events are passed to ProductPresenter,
 * which observes the state's products and sends updated lists back as OnProductsUpdated.
 */
package io.super_.cart

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import io.super_.cart.Either.Left
import io.super_.cart.Either.Right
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
) : BaseViewModel<ProductsCatalogState, CatalogUiEvent, ProductsCatalogInternalEvent, CatalogErrorEvent>() {

    /**
     * The lambda reads the state on every call rather than once, so the store always sees the
     * current products. It gets an empty list when no state is set yet.
     */
    private val productsStore =
        ProductsStore { stateLiveData.value?.products.orEmpty() }

    init {
        // The products of each state change are fed as a flow to eventBus in viewModelScope.
        // Events it produces come back through processEvent.
        stateLiveData.asFlow().map { it.products }.let { eventBus.wire(viewModelScope, it) { processEvent(it) } }
        // The first load is a full load, so the screen starts in LOADING with products and filters
        // cleared.
        loadProducts(false)
    }

    /**
     * When source.type.title is non-null, it stays as the title after a successful load, because
     * Loaded only fills a null title.
     */
    override fun createInitialState(): ProductsCatalogState =
        ProductsCatalogState(
            status = BaseStatus.LOADING,
            zeroScreen = null,
            products = emptyList(),
            filters = emptyList(),
            title = source.type.title
        )

    override fun reduceError(event: CatalogErrorEvent, state: ProductsCatalogState): ProductsCatalogState =
        when (event) {
            is CatalogErrorEvent.Failed -> {
                // The built error supplies both the zero-screen payload and its message,
                // description and action.
                val uiError = catalogUiErrorBuilder.build(event.error)
                state.copy(
                    status = BaseStatus.ERROR,
                    zeroScreen = ZeroScreenViewState(
                        uiError,
                        R.drawable.ic_warning_center,
                        uiError.errorMessage,
                        uiError.errorDescription,
                        uiError.action
                    )
                )
            }
        }

    /**
     * Loaded keeps an existing title: with "Lips" from the arguments and "Sale" from the server,
     * the title stays "Lips". Failed always replaces the title with its message. Refreshed changes
     * only status and products, so filters and title survive a refresh.
     */
    override fun reduceInternalEvent(event: ProductsCatalogInternalEvent, previousState: ProductsCatalogState): ProductsCatalogState =
        when(event) {
            is ProductsCatalogInternalEvent.Loading -> previousState.copy(
                status = BaseStatus.LOADING,
                zeroScreen = null,
                products = emptyList(),
                filters = emptyList()
            )
            is ProductsCatalogInternalEvent.Loaded -> previousState.copy(
                status = BaseStatus.CONTENT,
                products = event.items,
                filters = event.filters,
                title = previousState.title ?: event.title
            )
            is ProductsCatalogInternalEvent.Refreshed -> previousState.copy(
                status = BaseStatus.CONTENT,
                products = event.items
            )
            is ProductsCatalogInternalEvent.Failed -> previousState.copy(
                status = BaseStatus.EMPTY,
                zeroScreen = ZeroScreenViewState(
                    null,
                    R.drawable.ic_empty_content,
                    UiText.Resource(R.string.empty_content_message),
                    null,
                    null
                ),
                title = event.message
            )
        }

    /**
     * Only OnProductsUpdated yields a new state. The other branches only run side effects, and the
     * method returns null for them.
     */
    override fun reduceEvent(event: Event, previousState: ProductsCatalogState): ProductsCatalogState? {
        when(event) {
            is ProductEvent -> eventBus.handleEvent(event)
            is ProductPresenter.OnProductsUpdated -> return previousState.copy(products = event.screenContent)
            is AnalyticsEvents.ProductClicked -> analytics.click(event.toAnalyticsProduct())
        }
        return null
    }

    /**
     * Every branch only causes side effects, such as navigation, analytics or a reload, so the
     * method always returns null.
     */
    override fun reduceUiEvent(event: CatalogUiEvent, previousState: ProductsCatalogState): ProductsCatalogState? {
        when (event) {
            is CatalogUiEvent.Back -> router.exit()
            is CatalogUiEvent.Retry -> {
                // The retry is recorded before the full reload starts.
                analytics.retry()
                loadProducts(false)
            }
            is CatalogUiEvent.Refresh -> loadProducts(true)
            is CatalogUiEvent.Filters -> router.navigateTo(
                NavigationCommand(null, SearchFragmentFactory(router.routerQualifier), true)
            )
            is CatalogUiEvent.Category -> router.navigateTo(
                NavigationCommand(
                    null,
                    ProductsCatalogFragmentFactory(
                        router.routerQualifier,
                        event.category.run {
                            // Opens a nested catalog screen for the chosen category, built from
                            // its id and name.
                            ProductsCatalogArgs.Category(id, name)
                        }
                    ),
                    true
                )
            )
        }
        return null
    }

    /**
     * Called with false for a full load and with true for a refresh. On refresh, neither a Loading
     * event nor a lastPage reset happens, so the current products stay in state while the request
     * runs.
     */
    fun loadProducts(refresh: Boolean) {
        // A full reload starts over from the first page
        if (!refresh) {
            handleInternalEvent(ProductsCatalogInternalEvent.Loading)
            productsStore.lastPage = null
        }
        viewModelScope.launch {
            // The branch on the argument type picks the interactor call. Both calls get the
            // store's pagination.
            val either = when(val request = source.type) {
                is ProductsCatalogArgs.Brand -> interactor.getBrandProducts(request.id, productsStore.pagination())
                is ProductsCatalogArgs.Category -> interactor.getProductsCatalog(request.id, productsStore.pagination())
            }
            when (either) {
                is Right -> {
                    val products = either.value
                    if (!refresh) {
                        // An empty first page is not treated as an error. It becomes Failed, which
                        // shows the EMPTY zero screen and uses the server message as the title.
                        val internalEvent = if (products.products.items.isEmpty()) {
                            ProductsCatalogInternalEvent.Failed(message = products.message)
                        } else {
                            ProductsCatalogInternalEvent.Loaded(
                                items = productsStore.map(products.products),
                                filters = products.filters.orEmpty(),
                                title = products.message
                            )
                        }
                        handleInternalEvent(internalEvent)
                    } else {
                        // A successful refresh replaces only the product list.
                        handleInternalEvent(ProductsCatalogInternalEvent.Refreshed(items = productsStore.map(products.products)))
                    }
                }
                is Left -> {
                    val error = either.value
                    if (!refresh) {
                        // A failed full load goes through reduceError and shows the ERROR zero
                        // screen with a retry action from the built error.
                        handleError(CatalogErrorEvent.Failed(error))
                    } else {
                        // A failed refresh shows no error. It sets status to CONTENT with the
                        // store's empty() list.
                        handleInternalEvent(ProductsCatalogInternalEvent.Refreshed(items = productsStore.empty()))
                    }
                }
            }
        }
    }
}
