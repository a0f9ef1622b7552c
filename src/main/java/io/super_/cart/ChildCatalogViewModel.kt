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
) : BaseViewModel<ChildCatalogState, ChildCatalogInternalEvent, CategoriesLoadState>() {

    /**
     * Loading starts as soon as the view model is built, so the screen never waits for a separate
     * start event.
     */
    init {
        loadChildCategories()
    }

    override fun getInitialState(): ChildCatalogState =
        ChildCatalogState(CatalogState.Loading, emptyList(), null)

    override fun reduceState(
        event: ChildCatalogInternalEvent,
        previousState: ChildCatalogState,
    ) = when (event) {
        // Clearing categories and the zero screen here means a retry never shows stale content or
        // an old error.
        ChildCatalogInternalEvent.Loading ->
            previousState.copy(
                catalogViewState = CatalogState.Loading,
                categories = emptyList(),
                zeroScreenViewState = null,
            )

        is ChildCatalogInternalEvent.CategoriesLoaded ->
            previousState.copy(
                catalogViewState = CatalogState.Content,
                categories = event.categories,
            )

        // Categories are not reset here because every load passes through Loading first, which
        // already emptied them.
        ChildCatalogInternalEvent.Empty ->
            previousState.copy(
                catalogViewState = CatalogState.Empty,
                zeroScreenViewState = ZeroScreenViewState(
                    null,
                    R.drawable.ic_empty_content,
                    UiText.Resource(R.string.empty_content_message),
                    null,
                    null,
                ),
            )
    }

    override fun handleError(
        event: CategoriesLoadState,
        previousState: ChildCatalogState,
    ) = when (event) {
        is CategoriesLoadState.CategoriesLoadingFailed ->
            previousState.copy(
                catalogViewState = CatalogState.Error,
                categories = emptyList(),
                zeroScreenViewState = uiErrorBuilder.build(event.error).toZeroScreenViewState(),
            )
    }

    override fun handleAction(
        event: Event,
        previousState: ChildCatalogState,
    ): ChildCatalogState? {
        // This handler only navigates and always returns null, so actions never change state
        // directly.
        when (event) {
            Event.Initial -> router.exit()

            Event.Dismissed -> {
                val routerQualifier = router.routerQualifier
                router.executeCommand(
                    NavigationCommand(null, CatalogScreen(routerQualifier, 1), true)
                )
            }

            is Event.CategoryClicked -> {
                val routerQualifier = router.routerQualifier
                val productArgs = ProductArgs(
                    categoryId = event.category.id,
                    categoryName = event.category.name,
                )
                router.executeCommand(
                    NavigationCommand(null, ProductListScreen(routerQualifier, productArgs), true)
                )
            }

            // Retry runs the same path as the first load, including the Loading reset.
            Event.Retry -> loadChildCategories()
        }
        return null
    }

    private fun loadChildCategories() {
        // Set synchronously, before the request starts, so the loader appears even if the
        // coroutine is delayed.
        handleState(ChildCatalogInternalEvent.Loading)
        viewModelScope.launch {
            when (val getChildCategoriesResult =
                interactor.getChildCategories(category = args.categoryId)) {
                is DomainResult.Success -> {
                    // A successful but empty list is shown as the Empty zero screen, not as
                    // Content with no rows.
                    when (getChildCategoriesResult.value.isEmpty()) {
                        true -> handleState(ChildCatalogInternalEvent.Empty)

                        false -> handleState(
                            ChildCatalogInternalEvent.CategoriesLoaded(
                                categories = getChildCategoriesResult.value
                            )
                        )
                    }
                }

                is DomainResult.Failure -> emitError(
                    CategoriesLoadState.CategoriesLoadingFailed(
                        getChildCategoriesResult.value
                    )
                )
            }
        }
    }
}
