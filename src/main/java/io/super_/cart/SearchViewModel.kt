/*
 * Drives a product search screen: query edits, submit, retry, paging and clear arrive as UI
 * events, start coroutine searches through the interactor, and the results come back as internal
 * events whose reducers build the next SearchState. Two jobs are kept: suggestJob for searches
 * started while typing and searchJob for the request itself, and both are cancelled whenever the
 * query is reset. Paging position lives in itemsHolder, which reads the list from the current
 * state, and product events are handed to eventBus, which watches the state's items.
 */
package io.super_.cart

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel

class SearchViewModel(
    private val router: Router,
    private val interactor: SearchInteractor,
    private val uiErrorBuilder: UiErrorBuilder,
    private val eventBus: ProductPresenter
) : BaseViewModel<SearchState, SearchUiEvent, SearchInternalEvent, SearchErrorEvent>() {

    /**
     * The holder reads the list from the latest state each time it needs it, or an empty list
     * before any state exists.
     */
    private val itemsHolder = PagedItemsHolder { stateLiveData.value?.items ?: emptyList() }
    private var suggestJob: Job? = null
    private var searchJob: Job? = null

    val effects = SingleLiveEvent<SearchEffect>()

    init {
        eventBus.wire(
            scope = viewModelScope,
            screenContent = stateLiveData.asFlow().map { it.items },
            onUpdate = ::processEvent
        )
    }

    override fun createInitialState() = SearchState(
        status = SearchState.Status.Content,
        query = "",
        items = emptyList(),
        zeroScreenViewState = null
    )

    override fun reduceInternalEvent(event: SearchInternalEvent, previousState: SearchState): SearchState {
        return when (event) {
            is SearchInternalEvent.ProductsLoaded -> previousState.copy(
                status = SearchState.Status.Content,
                query = previousState.query,
                items = event.items
            )
            is SearchInternalEvent.Error -> {
                // Error doubles as the query-reset event: it stops any pending search and stores
                // the carried text as the query with an empty list.
                suggestJob?.cancel()
                searchJob?.cancel()
                previousState.copy(
                    status = SearchState.Status.Content,
                    query = event.message,
                    items = emptyList(),
                    zeroScreenViewState = null
                )
            }
            SearchInternalEvent.EmptyResult -> previousState.copy(
                status = SearchState.Status.Empty,
                query = previousState.query,
                zeroScreenViewState = ZeroScreenViewState(
                    null,
                    R.drawable.ic_empty_content,
                    UiText.Resource(R.string.empty_content_message),
                    null,
                    null
                )
            )
            // Sent before a first-page search, so the old list disappears and the screen shows
            // loading.
            SearchInternalEvent.Cleared -> previousState.copy(
                status = SearchState.Status.Loading,
                query = previousState.query,
                items = emptyList(),
                zeroScreenViewState = null
            )
        }
    }

    override fun reduceEvent(event: Event, previousState: SearchState): SearchState? =
        when (event) {
            is ProductEvent -> {
                // Product events only go to eventBus and yield no new state here.
                eventBus.handleEvent(event)
                null
            }
            is ProductPresenter.OnProductsUpdated -> previousState.copy(items = event.screenContent)
            else -> null
        }

    override fun reduceUiEvent(intent: SearchUiEvent, previousState: SearchState): SearchState? {
        when (intent) {
            SearchUiEvent.Back -> router.navigateBack()
            SearchUiEvent.ClearQuery -> {
                // Resets the query to empty through the Error reducer, which also cancels both
                // jobs.
                handleInternalEvent(SearchInternalEvent.Error(""))
                effects.setValue(SearchEffect.Cleared())
            }
            SearchUiEvent.Retry -> when (previousState.status) {
                SearchState.Status.Error -> loadSearchProducts(false, previousState.query)
                else -> return null
            }
            is SearchUiEvent.QueryChanged -> {
                // An unchanged text is ignored, so repeated identical events do not restart the
                // search.
                if (intent.value == previousState.query) return null

                handleInternalEvent(SearchInternalEvent.Error(intent.value))
                // Shorter text is stored but not searched: with the limit of 3, typing "ab" only
                // updates the query and "abc" starts a search.
                if (intent.value.length >= MINIMUM_SYMBOLS_THRESHOLD) {
                    suggestJob = viewModelScope.relaunch(suggestJob) {
                        loadSearchProducts(false, intent.value)
                    }
                }
            }

            SearchUiEvent.LoadMore -> {
                // Paging waits until the previous request has finished; with no request yet,
                // isCompleted is not true and nothing loads.
                if (searchJob?.isCompleted == true) {
                    loadSearchProducts(true, previousState.query)
                }
            }

            SearchUiEvent.Submit -> {
                // Submit only acts while a search started by typing is still running: it cancels
                // that job and starts the same search directly.
                if (previousState.query.length < MINIMUM_SYMBOLS_THRESHOLD || suggestJob?.isActive != true) return null

                suggestJob?.cancel()
                loadSearchProducts(false, previousState.query)
            }
        }
        return null
    }

    private fun loadSearchProducts(loadMore: Boolean, query: String) {
        // A first-page load clears the list and forgets the page so the search starts over.
        if (!loadMore){
            handleInternalEvent(SearchInternalEvent.Cleared)
            itemsHolder.page = null
        }
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val result = interactor.searchProducts(query, itemsHolder.current())

            when (result) {
                is Either.Right -> with(result.value) {
                    // An empty later page still appends; only an empty first page shows the empty
                    // screen.
                    if (loadMore || items.isNotEmpty()) {
                        handleInternalEvent(SearchInternalEvent.ProductsLoaded(itemsHolder.append(this)))
                    } else {
                        handleInternalEvent(SearchInternalEvent.EmptyResult)
                    }
                }

                is Either.Left -> if (!loadMore) {
                    // A failed first page shows the error screen; a failed later page just
                    // republishes the items already held.
                    handleError(SearchErrorEvent.Failed(result.value))
                } else handleInternalEvent(SearchInternalEvent.ProductsLoaded(itemsHolder.items()))

            }
        }
    }

    override fun reduceError(event: SearchErrorEvent, previousState: SearchState): SearchState =
        when (event) {
            is SearchErrorEvent.Failed -> {
                val uiError = uiErrorBuilder.build(event.exception)
                previousState.copy(
                    status = SearchState.Status.Error,
                    zeroScreenViewState = ZeroScreenViewState(
                        uiError,
                        R.drawable.ic_warning_center,
                        uiError.errorMessage,
                        uiError.errorDescription,
                        uiError.action
                    )
                )
            }
        }

    private companion object {
        const val MINIMUM_SYMBOLS_THRESHOLD = 3
    }
}
