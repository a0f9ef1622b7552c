/*
 * Holds the root screen state: the selected tab, the loading, success or error screen and the cart
 * total. On creation it runs the startup load and subscribes to tab changes, configuration
 * changes, cart updates and deep-link screen changes. Each subscription feeds an internal event
 * into reduceInternalEvent. loadOnAppStart drives the loading-to-success-or-error cycle, which
 * main-screen failures and retries also restart. A pending deep-link screen is only navigated to
 * once the screen has reached SuccessScreen.
 */
package io.super_.cart

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel
import ru.sysavik.cosmetic.base.domain.DomainException

class RootViewModel(
    private val rootTabsRouter: RootTabsRouter,
    private val mainActivityRouter: ToolbarStyleHolder,
    private val appConfigurationChangePublisher: AppConfigurationChangePublisher,
    private val mainScreenInteractor: MainScreenInteractor,
    private val authorizationInteractor: AuthorizationInteractor,
    private val profileInteractor: ProfileInteractor,
    private val uiErrorBuilder: UiErrorBuilder,
    private val cartInitializer: CartInitializer,
    private val cartInteractor: CartProductUpdater,
    private val deeplinkRouteStorage: ActivityDeepLinkHandler,
    private val routeHandler: RouteNavigator,
    private val analytics: RootAnalytics,
) : BaseViewModel<CartViewState, RootViewEvent, RootEvent, Ui>() {

    init {
        // Selects the default tab before the first load, so the router has a tab while the startup
        // content is still loading.
        rootTabsRouter.selectDefaultScreen()
        loadOnAppStart()

        viewModelScope.launch { rootTabsRouter.selectedTabFlow.collect { handleInternalEvent(RootEvent.TabSelected(it)) } }

        viewModelScope.launch {
            appConfigurationChangePublisher.observe().collect {
                processEvent(it)
            }
        }

        viewModelScope.launch {
            // Each cart state is mapped to a summary Amount by CartSummaryMapper and reported as
            // CartModified, which updates the badge total.
            cartInteractor.cartRepository.cartState.observe().collect(
                CartSummaryMapper<Amount>(FlowCollector { summary: Amount ->
                    handleInternalEvent(
                        RootEvent.CartModified(
                            summary
                        )
                    )
                })
            )
        }

        // The emitted value is ignored; the event only signals that a deep-link screen may be
        // waiting in deeplinkRouteStorage.screen.
        viewModelScope.launch { deeplinkRouteStorage.screenChanges.asSharedFlow().collect { handleInternalEvent(RootEvent.ScreenRecovered) } }
    }

    override fun createInitialState(): CartViewState = CartViewState(
        selectedTab = Tab.MAIN_SCREEN,
        screenState = ScreenState.SuccessScreen,
        zeroScreenViewState = null,
        summaryCartProductsAmount = Amount.ZERO,
    )

    /**
     * Every main-screen event resets the default tab and restarts the startup load. The two error
     * variants first log out or refresh the profile. Null means no state change here; the visible
     * state changes through the EnterLoading and EnterSuccess events, or through the error, that
     * loadOnAppStart emits.
     */
    override fun reduceEvent(event: Event, state: CartViewState): CartViewState? {
        if (event is Event) {
            when (event) {
                is Event.MainScreenUnauthorized -> {
                    rootTabsRouter.selectDefaultScreen()
                    loadOnAppStart()
                }

                is Event.MainScreenFailure -> {
                    rootTabsRouter.selectDefaultScreen()
                    loadOnAppStart()
                }

                Event.MainScreenUnauthorizedError -> {
                    rootTabsRouter.selectDefaultScreen()
                    authorizationInteractor.authorizationRepository.logout(viewModelScope)
                    loadOnAppStart()
                }

                Event.MainScreenError -> {
                    rootTabsRouter.selectDefaultScreen()
                    profileInteractor.repository.refreshProfileInfo(viewModelScope)
                    loadOnAppStart()
                }
            }
        }
        return null
    }

    /**
     * A GenericError switches to ErrorScreen and builds the zero-screen content from the
     * exception. RetryClicked and ScreenRecovered look for this state.
     */
    override fun reduceError(event: Ui, state: CartViewState): CartViewState {
        return when (event) {
            is Ui.GenericError -> state.copy(
                screenState = ScreenState.ErrorScreen,
                zeroScreenViewState = uiErrorBuilder.build(event.exception).toZeroScreenViewState()
            )
        }
    }

    override fun reduceInternalEvent(event: RootEvent, state: CartViewState): CartViewState? {
        return when (event) {
            is RootEvent.TabSelected -> state.copy(selectedTab = event.selectedTab)
            is RootEvent.CartModified -> state.copy(summaryCartProductsAmount = event.summaryAmount)
            // Clears any earlier error content so that a retry does not show a stale error under
            // the loader.
            RootEvent.EnterLoading -> state.copy(
                screenState = ScreenState.LoadingScreen,
                zeroScreenViewState = null
            )

            RootEvent.EnterSuccess -> {
                val defaultTab = Tab.MAIN_SCREEN
                rootTabsRouter.select(defaultTab, null)
                // getAndSet(null) takes the pending deep-link screen and clears it in one step, so
                // each stored screen is navigated to at most once.
                deeplinkRouteStorage.screen.getAndSet(null)?.let { routeHandler.navigate(it) }
                state.copy(selectedTab = defaultTab, screenState = ScreenState.SuccessScreen)
            }

            // While loading, nothing is done because EnterSuccess will consume the stored screen.
            // On success it is consumed now. On error a new load starts, and its success consumes
            // the screen.
            RootEvent.ScreenRecovered -> {
                when (state.screenState) {
                    ScreenState.LoadingScreen -> null
                    ScreenState.SuccessScreen -> {
                        deeplinkRouteStorage.screen.getAndSet(null)?.let { routeHandler.navigate(it) }
                        null
                    }

                    ScreenState.ErrorScreen -> {
                        loadOnAppStart()
                        null
                    }
                }
            }
        }
    }

    override fun reduceUiEvent(event: RootViewEvent, state: CartViewState): CartViewState? {
        when (event) {
            is RootViewEvent.MenuItemSelected -> {
                val menuItem = event.menuItem
                // An itemId with no mapped tab is treated as a programming error and throws.
                val tab = Tab.byMenuItemId[menuItem.itemId]
                    ?: throw IllegalStateException("No tab for such itemId ${menuItem.itemId}")
                val isAuthorized = authorizationInteractor.state() is AuthStatus.Authorized
                // Cart and profile tabs open the authorization screen for an unauthorized user
                if (tab != Tab.PROFILE_SCREEN && tab != Tab.CART_SCREEN || isAuthorized) {
                    rootTabsRouter.select(tab, null)
                } else {
                    mainActivityRouter.navigateTo(AuthorizationRoute(null, AuthorizationSource.TAB_BAR, true))
                }
                // The analytics event is sent for the tapped tab even when the authorization
                // screen opened instead.
                when (tab) {
                    Tab.MAIN_SCREEN -> analytics.onMainScreenItemClicked()
                    Tab.CATALOG_SCREEN -> analytics.onCatalogScreenItemClicked()
                    Tab.CART_SCREEN -> analytics.onCartScreenItemClicked()
                    Tab.PROFILE_SCREEN -> analytics.onProfileScreenItemClicked()
                }
            }

            RootViewEvent.RetryClicked -> {
                when (state.screenState) {
                    // Retry only reloads from the error screen, so taps during loading or after
                    // success do not start a second load.
                    ScreenState.ErrorScreen -> loadOnAppStart()
                    else -> {}
                }
            }
        }
        return null
    }

    private suspend fun loadStartupState(): Result<DomainException, Unit> {
        return try {
            // The preload starts first so that it runs at the same time as the authorized-user
            // requests below.
            val loadStartupProducts = viewModelScope.async { cartInitializer.preloadStartupContent() }

            if (authorizationInteractor.state() is AuthStatus.Authorized) {
                // Both requests start before either is awaited, so they run in parallel. They are
                // awaited in list order, and anything thrown there goes to the catch below.
                listOf(
                    viewModelScope.async { mainScreenInteractor.getUserContent() },
                    viewModelScope.async { profileInteractor.getProfile(true) },
                ).forEach { it.await().getOrThrow() }
            }

            loadStartupProducts.await()
            Result.Success(Unit)
        } catch (exception: Exception) {
            if (exception is CancellationException) {
                // Cancellation is rethrown so that clearing viewModelScope stops the load and is
                // not reported as a startup failure.
                throw exception
            } else {
                // Exceptions that shouldRethrow accepts propagate out of the coroutine; every other one
                // becomes a Failure, wrapped when it is not already a DomainException.
                if (shouldRethrow(exception)) throw exception
                Result.Failure(
                    exception as? DomainException ?: DomainException.Common.GeneralException(exception)
                )
            }
        }
    }

    /**
     * Each call launches a separate coroutine. The state first moves to LoadingScreen, then ends
     * in either EnterSuccess or a GenericError.
     */
    private fun loadOnAppStart() {
        viewModelScope.launch {
            handleInternalEvent(RootEvent.EnterLoading)
            when (val result = loadStartupState()) {
                is Result.Success -> handleInternalEvent(RootEvent.EnterSuccess)
                is Result.Failure -> handleError(Ui.GenericError(result.value))
            }
        }
    }
}
