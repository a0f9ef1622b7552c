package io.super_.cart

import kotlinx.coroutines.Empty

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel

class CatalogViewModel(
    private val router: Router,
    private val interactor: CatalogInteractor,
    private val uiErrorBuilder: ErrorBuilder
) : BaseViewModel<Event, CategoriesLoadResult, CategoriesLoadError, ViewState>() {

    init {
        loadAllCategories()
    }

    override fun reduceLoadEvent(event: CategoriesLoadError, previousState: ViewState): ViewState =
        when (event) {
            is CategoriesLoadError.Failure -> {
                // 3: error
                val content = previousState.copy(
                    state = 3,
                    zeroScreenViewState = toZeroScreenViewState(uiErrorBuilder.build(event.error))
                )
                content
            }
        }

    /**
     * Empty builds a fresh state, dropping any zero screen. CategoriesLoaded copies the previous
     * state, so it keeps whatever zeroScreenViewState was there.
     */
    override fun reduceUiEvent(event: CategoriesLoadResult, previousState: ViewState): ViewState = when (event) {
        is CategoriesLoadResult.Empty -> {
            // 1: loading
            ViewState(state = 1, categories = emptyList(), zeroScreenViewState = null)
        }
        is CategoriesLoadResult.CategoriesLoaded -> {
            // 2: content
            previousState.copy(state = 2, categories = event.categories)
        }
        is CategoriesLoadResult.Failed -> {
            // Failed is sent for a successful but empty result, hence the empty-content screen
            // rather than an error.
            val viewState = ZeroScreenViewState(
                null,
                R.drawable.ic_empty_content,
                UiText.Resource(R.string.empty_content_message),
                null,
                null
            )
            // 4: empty content
            previousState.copy(state = 4, zeroScreenViewState = viewState)
        }
    }

    /**
     * Always returns null: every branch acts through the router or by reloading.
     */
    override fun handleNavigationEvent(event: Event, previousState: ViewState): ViewState? {
        when (event) {
            is Event.OnRefreshClicked -> router.executeCommand(
                NavigationCommand(null, ScreenFactory(router.qualifier, 1), true)
            )
            is Event.OnCategoryClicked -> {
                // A category with no children opens its product list. Otherwise its child catalog
                // opens.
                if (event.category.children.isEmpty()) {
                    router.executeCommand(
                        NavigationCommand(
                            null,
                            ProductsCatalogFragmentFactory(
                                router.qualifier,
                                CatalogParentData.Category(
                                    event.category.id,
                                    event.category.name
                                )
                            ),
                            true
                        )
                    )
                } else {
                    router.executeCommand(
                        NavigationCommand(
                            null,
                            ChildCatalogFactory(
                                router.qualifier,
                                event.category.id, event.category.name
                            ),
                            true
                        )
                    )
                }
            }
            is Event.OnBackClicked -> loadAllCategories()
        }
        return null
    }

    override val initialState: ViewState
        get() = ViewState(state = 1, categories = emptyList(), zeroScreenViewState = null)

    private fun loadAllCategories() {
        // Emitted before the request, so loading shows and old categories are cleared while it
        // runs.
        handleInternalEvent(CategoriesLoadResult.Empty)

        viewModelScope.launch {
            val categoriesResult = interactor.getAllCategories()
            when (categoriesResult) {
                is Result.Success -> {
                    // An empty list is not shown as content.
                    if (categoriesResult.value.isEmpty()) {
                        handleInternalEvent(CategoriesLoadResult.Failed)
                    } else {
                        handleInternalEvent(CategoriesLoadResult.CategoriesLoaded(categoriesResult.value))
                    }
                }
                is Result.Failure -> {
                    // Routed through handleError, where reduceLoadEvent turns it into state 3 with
                    // an error zero screen.
                    handleError(CategoriesLoadError.Failure(categoriesResult.value))
                }
            }
        }
    }
}
