/*
 * Drives the main activity from three streams, each collected on viewModelScope from init. Toasts
 * go through MainEventEmitter into singleEvent. Cart errors go through handleInternalEvent to
 * reduceInternalEvent. Configuration changes go through processEvent to reduceEvent. Both reducers
 * act by side effects and return null rather than a new state.
 */
package io.super_.cart

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel
import ru.sysavik.cosmetic.feature.cart.domain.CannotModifyCartWhenUserNotAuthorized

class MainActivityViewModel(
    private val router: SessionStore,
    private val toastProvider: ToastProvider,
    cartInteractor: CartInteractor,
    private val cartErrorMapper: CartErrorMapper,
    private val appConfigurationChangePublisher: AppConfigurationChangePublisher,
) : BaseViewModel<MainActivityContract.ViewState, CartEvent2, CartEvent2, ErrorEvent>() {

    /**
     * MainEventEmitter writes each collected toast here.
     */
    val singleEvent = SingleLiveEvent<MainActivityContract.SingleEvent>()

    init {
        viewModelScope.launch {
            // This collection lasts as long as viewModelScope, so any toast emitted later,
            // including one from reduceInternalEvent, reaches singleEvent.
            toastProvider.toastFlow
                .asSharedFlow()
                .collect(MainEventEmitter(this@MainActivityViewModel))
        }

        cartInteractor.cartManager.cartErrorFlow
            .asSharedFlow()
            .onEach {
                // Cart errors are routed as internal events so that reduceInternalEvent picks them
                // up.
                handleInternalEvent(CartEvent2.OnCartErrorHappened(it))
            }
            .launchIn(viewModelScope)

        appConfigurationChangePublisher
            .observe()
            .onEach {
                processEvent(it)
            }
            .launchIn(viewModelScope)
    }

    override fun createInitialState(): MainActivityContract.ViewState = MainActivityContract.ViewState.Initial

    override fun reduceInternalEvent(event: CartEvent2, state: MainActivityContract.ViewState): MainActivityContract.ViewState? = when (event) {
        is CartEvent2.OnCartErrorHappened -> {
            when (event.error) {
                is CannotModifyCartWhenUserNotAuthorized -> {
                    router.execute(
                        DialogNavEvent("AuthorizationRequiredDialog", MultiTypeFunction.FACTORY_AUTH_DIALOG),
                    )
                }

                else -> {
                    // Every other cart error is mapped to a message and description for a toast.
                    cartErrorMapper
                        .map(event.error)
                        .let {
                            ToastModel(
                                message = it.errorMessage,
                                description = it.errorDescription,
                            )
                        }
                        .let {
                            // tryEmit does not suspend, and its Boolean result is not checked. The
                            // toast goes back through the collector started in init.
                            toastProvider.toastFlow.tryEmit(it)
                        }
                }
            }

            // Every cart error yields null, whether it led to a dialog or a toast.
            null
        }
        else -> null
    }

    override fun reduceEvent(event: Event, previousState: MainActivityContract.ViewState): MainActivityContract.ViewState? {
        if (event is MainScreenEvent.OnAppConfigurationObservedChanged) {
            // A configuration change reopens the main screen.
            // As the only screen: a login flow above the tabs goes with the old one.
            router.newRootScreen(
                NavigationCommand(null, FragmentFactoryDispatcher.rootFragmentFactory, true),
            )
        }
        // Events other than the configuration change only reach this return.
        return null
    }
}
