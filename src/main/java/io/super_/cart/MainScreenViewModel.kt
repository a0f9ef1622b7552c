/*
 * Drives the main screen through reducers: it loads content from the interactor, shows a loading,
 * loaded or error mode, forwards product events to the presenter and turns UI actions into
 * navigation, reloads or analytics calls. On creation it starts loading and wires the presenter to
 * the items of each state, with the presenter's updates coming back through processEvent.
 */
package io.super_.cart

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel

class MainScreenViewModel(
    private val interactor: MainScreenInteractor,
    private val eventSource: ProductPresenter,
    private val session: UiErrorBuilder,
    private val router: Router,
    private val analytics: MainScreenAnalytics
) : BaseViewModel<MainScreenState, MainScreenUiEvent, MainScreenInternalEvent, MainScreenErrorEvent>() {
    /**
     * A failure switches to ERROR mode and builds the zero-screen view from the error, keeping any
     * items already shown.
     */
    override fun reduceError(event: MainScreenErrorEvent, previousState: MainScreenState): MainScreenState {
        return when (val errorType = event) {
            is MainScreenErrorEvent.Failed -> previousState.copy(
                mode = ScreenMode.ERROR,
                zeroScreenState = session.toUiError(errorType.error).toZeroScreenViewState()
            )
        }
    }

    override fun reduceInternalEvent(event: MainScreenInternalEvent, previousState: MainScreenState): MainScreenState {
        return when (event) {
            // Loading clears any previous error view but keeps old items, while Loaded only
            // replaces the mode and the items.
            MainScreenInternalEvent.Loading -> previousState.copy(
                mode = ScreenMode.LOADING,
                zeroScreenState = null
            )
            is MainScreenInternalEvent.Loaded -> previousState.copy(
                mode = ScreenMode.LOADED,
                items = event.items
            )
        }
    }

    /**
     * Only OnProductsUpdated yields a new state; every other branch performs a side effect and
     * returns null.
     */
    override fun reduceEvent(event: Event, previousState: MainScreenState): MainScreenState? {
        return when (event) {
            is ProductEvent -> {
                eventSource.handleEvent(event)
                null
            }
            is ProductPresenter.OnProductsUpdated -> previousState.copy(items = event.screenContent)
            is ScreenShownEvent -> {
                analytics.trackBack()
                null
            }
            is AnalyticsEvents.ProductClicked -> {
                // Clicks without a label are not tracked.
                event.label?.let {
                    analytics.trackEvent(event = it, params = event.toAnalyticsProduct())
                }
                null
            }
            else -> null
        }
    }

    override fun reduceUiEvent(event: MainScreenUiEvent, previousState: MainScreenState): MainScreenState? {
        // Each action only navigates or reloads; no branch builds a state itself.
        when (event) {
            MainScreenUiEvent.OpenSearch -> {
                router.navigateTo(NavigationCommand(null, SearchFragmentFactory(router.routerQualifier), true))
            }
            MainScreenUiEvent.Reload -> {
                // Reload reruns the full load, so the screen goes back to LOADING first.
                loadScreenContent()
            }
            is MainScreenUiEvent.BannerClicked -> {
                router.navigateTo(NavigationCommand(null, ProductsCatalogFragmentFactory(
                    router.routerQualifier,
                    ProductsCatalogArgs.Category(event.banner.categoryId, event.banner.categoryName)
                ), true))
            }
            is MainScreenUiEvent.BrandClicked -> {
                router.navigateTo(NavigationCommand(null, ProductsCatalogFragmentFactory(
                    router.routerQualifier,
                    ProductsCatalogArgs.Brand(event.brand.id, event.brand.name)
                ), true)
                )
            }
        }
        return null
    }

    override fun createInitialState(): MainScreenState {
        return MainScreenState(ScreenMode.LOADING, emptyList(), null)
    }

    init {
        loadScreenContent()

        // The presenter watches the items of each state and hands its updates back through
        // processEvent.
        eventSource.wire(
            scope = viewModelScope,
            screenContent = stateLiveData.asFlow().map { it.items },
            onUpdate = ::processEvent
        )
    }

    private fun loadScreenContent() {
        // The Loading event is sent before the coroutine starts, so the screen is in LOADING while
        // getScreenBlocks runs; the result then becomes either Loaded or Failed.
        handleInternalEvent(MainScreenInternalEvent.Loading)

        viewModelScope.launch {
            val result = interactor.getScreenBlocks()
            when (result) {
                is Result.Success -> handleInternalEvent(MainScreenInternalEvent.Loaded(result.value))
                is Result.Failure -> handleError(MainScreenErrorEvent.Failed(result.value))
            }
        }
    }
}
