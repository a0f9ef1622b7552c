/*
 * Drives a child-category screen. On creation and on retry it emits Loading, fetches the children
 * of args.categoryId and reduces the Either result into Content, Empty or Error states. UI events
 * either navigate through the router or restart the load. reduceUiEvent always returns null, so
 * these events never produce a state of their own.
 */
package io.super_.cart

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel

class ChildCatalogViewModel(
    private val args: ChildCatalogArgs,
    private val router: Router,
    private val interactor: CatalogInteractor,
    private val uiErrorBuilder: ProductRequest,
) : BaseViewModel<CatalogViewState, ChildCatalogEvent, CatalogInternalEvent, CategoriesLoadState>() {

    /**
     * Loading starts as soon as the view model is built. The first state comes from
     * createInitialState, and the next one is the result of the fetch.
     */
    init {
        loadChildCategories()
    }

    override fun createInitialState(): CatalogViewState =
        CatalogViewState(CatalogState.Loading, emptyList(), null)

    override fun reduceInternalEvent(
        event: CatalogInternalEvent,
        previousState: CatalogViewState,
    ) = when (event) {
        // This clears categories and any zero screen, so a retry after an error shows no stale
        // content.
        CatalogInternalEvent.Loading ->
            previousState.copy(
                state = CatalogState.Loading,
                categories = emptyList(),
                zeroScreenViewState = null,
            )

        is CatalogInternalEvent.CategoriesLoaded ->
            previousState.copy(
                state = CatalogState.Content,
                categories = event.categories,
            )

        // Categories are not cleared here because the Loading event, which loadChildCategories
        // emits before fetching, has already emptied them.
        CatalogInternalEvent.Empty ->
            previousState.copy(
                state = CatalogState.Empty,
                zeroScreenViewState = ZeroScreenViewState(
                    null,
                    R.drawable.ic_empty_content,
                    UiText.Resource(R.string.empty_content_message),
                    null,
                    null,
                ),
            )
    }

    /**
     * Only CategoriesLoadingFailed yields a new state, with its error turned into a zero screen.
     * Any other CategoriesLoadState returns null.
     */
    override fun reduceError(
        event: CategoriesLoadState,
        previousState: CatalogViewState,
    ): CatalogViewState? = when (event) {
        is CategoriesLoadState.CategoriesLoadingFailed ->
            previousState.copy(
                state = CatalogState.Error,
                categories = emptyList(),
                zeroScreenViewState = uiErrorBuilder.build(event.error).toZeroScreenViewState(),
            )
        else -> null
    }

    override fun reduceUiEvent(
        event: ChildCatalogEvent,
        previousState: CatalogViewState,
    ): CatalogViewState? {
        when (event) {
            ChildCatalogEvent.BackClicked -> router.exit()

            ChildCatalogEvent.ActionClicked -> {
                val routerQualifier = router.routerQualifier
                router.navigateTo(
                    NavigationCommand(null, SearchFragmentFactory(routerQualifier), true)
                )
            }

            is ChildCatalogEvent.CategoryClicked -> {
                // The category's id and name become the products screen's filter and title.
                val routerQualifier = router.routerQualifier
                val productArgs = ProductsCatalogArgs.Category(
                    categoryId = event.category.id,
                    title = event.category.name,
                )
                router.navigateTo(
                    NavigationCommand(null, ProductsCatalogFragmentFactory(routerQualifier, productArgs), true)
                )
            }

            // Retry reruns the whole load, which first resets the state to Loading.
            ChildCatalogEvent.RetryClicked -> loadChildCategories()
        }
        return null
    }

    private fun loadChildCategories() {
        handleInternalEvent(CatalogInternalEvent.Loading)
        // The fetch is tied to viewModelScope. Each call launches a new coroutine without
        // cancelling an earlier one.
        viewModelScope.launch {
            when (val getChildCategoriesResult =
                interactor.getChildCategories(categoryId = args.categoryId)) {
                is Either.Right -> {
                    // An empty list still counts as success, but it maps to the Empty zero screen
                    // rather than to Content with no items.
                    when (getChildCategoriesResult.value.isEmpty()) {
                        true -> handleInternalEvent(CatalogInternalEvent.Empty)

                        false -> handleInternalEvent(
                            CatalogInternalEvent.CategoriesLoaded(
                                categories = getChildCategoriesResult.value
                            )
                        )
                    }
                }

                is Either.Left -> handleError(
                    CategoriesLoadState.CategoriesLoadingFailed(
                        getChildCategoriesResult.value
                    )
                )
            }
        }
    }
}
