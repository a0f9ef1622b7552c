/*
 * Drives the catalog screen: construction starts loading all categories, and the result comes back
 * as an internal event or an error event. The reducers turn each into a new CatalogViewState. UI
 * events only navigate or reload, so every visible state change goes through the internal-event or
 * error reducers.
 */
package io.super_.cart

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel

class CatalogViewModel(
    private val router: Router,
    private val interactor: CatalogInteractor,
    private val uiErrorBuilder: UiErrorBuilder
) : BaseViewModel<CatalogViewState, CatalogEvent, CatalogInternalEvent, CategoriesLoadState>() {

    /**
     * The first load starts at construction, so no UI event is needed to fill the screen.
     */
    init {
        loadAllCategories()
    }

    /**
     * Only CategoriesLoadingFailed is mapped; any other CategoriesLoadState gives null.
     */
    override fun reduceError(event: CategoriesLoadState, state: CatalogViewState): CatalogViewState? =
        when (event) {
            is CategoriesLoadState.CategoriesLoadingFailed -> {
                // Keeps the current categories but switches to Error, with the zero screen built
                // from the failure by uiErrorBuilder.
                val content = state.copy(
                    state = CatalogState.Error,
                    zeroScreenViewState = uiErrorBuilder.build(event.error).toZeroScreenViewState()
                )
                content
            }
            else -> null
        }

    /**
     * Loading builds a fresh state, dropping any zero screen. CategoriesLoaded copies the previous
     * state, so it keeps whatever zeroScreenViewState was there.
     */
    override fun reduceInternalEvent(event: CatalogInternalEvent, state: CatalogViewState): CatalogViewState = when (event) {
        is CatalogInternalEvent.Loading -> {
            CatalogViewState(state = CatalogState.Loading, categories = emptyList(), zeroScreenViewState = null)
        }
        is CatalogInternalEvent.CategoriesLoaded -> {
            state.copy(state = CatalogState.Content, categories = event.categories)
        }
        is CatalogInternalEvent.Empty -> {
            // Empty is sent for a successful but empty result, hence the empty-content screen
            // rather than an error.
            val viewState = ZeroScreenViewState(
                null,
                R.drawable.ic_empty_content,
                UiText.Resource(R.string.empty_content_message),
                null,
                null
            )
            // Categories come from the previous state; in the flow started by loadAllCategories,
            // Loading has already emptied them.
            state.copy(state = CatalogState.Empty, zeroScreenViewState = viewState)
        }
    }

    override fun reduceUiEvent(event: CatalogEvent, state: CatalogViewState): CatalogViewState? {
        // Each branch only navigates or reloads, and OnBackClicked reruns the full load rather
        // than navigating. The function returns null in every case.
        when (event) {
            is CatalogEvent.OnRefreshClicked -> router.navigateTo(
                NavigationCommand(null, SearchFragmentFactory(router.routerQualifier), true)
            )
            is CatalogEvent.OnCategoryClicked -> {
                // A category with no children opens the product list for its id and name; one with
                // children opens a child catalog for that id and name instead.
                if (event.category.children.isEmpty()) {
                    router.navigateTo(
                        NavigationCommand(
                            null,
                            ProductsCatalogFragmentFactory(
                                router.routerQualifier,
                                ProductsCatalogArgs.Category(
                                    event.category.id,
                                    event.category.name
                                )
                            ),
                            true
                        )
                    )
                } else {
                    router.navigateTo(
                        NavigationCommand(
                            null,
                            ChildCatalogFactory(
                                router.routerQualifier,
                                event.category.id, event.category.name
                            ),
                            true
                        )
                    )
                }
            }
            is CatalogEvent.OnBackClicked -> loadAllCategories()
        }
        return null
    }

    /**
     * Matches the Loading state, so the screen shows loading before the first result arrives.
     */
    override fun createInitialState(): CatalogViewState =
        CatalogViewState(state = CatalogState.Loading, categories = emptyList(), zeroScreenViewState = null)

    private fun loadAllCategories() {
        // Sent before the coroutine starts, so the state resets at once even if the request is
        // slow.
        handleInternalEvent(CatalogInternalEvent.Loading)

        viewModelScope.launch {
            val categoriesResult = interactor.getAllCategories()
            when (categoriesResult) {
                is Either.Right -> {
                    // Example: Right with an empty list gives Empty and the empty-content screen;
                    // Right with three categories gives CategoriesLoaded holding those three.
                    if (categoriesResult.value.isEmpty()) {
                        handleInternalEvent(CatalogInternalEvent.Empty)
                    } else {
                        handleInternalEvent(CatalogInternalEvent.CategoriesLoaded(categoriesResult.value))
                    }
                }
                is Either.Left -> {
                    // Routed through handleError, where reduceError turns it into the error state
                    // with an error zero screen.
                    handleError(CategoriesLoadState.CategoriesLoadingFailed(categoriesResult.value))
                }
            }
        }
    }
}
