package io.super_.cart

import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel

/**
 * The "log in first" dialog, shown when a guest changes the cart: "log in" opens the authorization
 * flow above the tabs.
 */
class AuthRequiredViewModel(
    private val router: SessionStore,
) : BaseViewModel<Unit, AuthRequiredUiEvent, AuthRequiredUiEvent, ErrorEvent>() {

    override fun createInitialState() = Unit

    override fun reduceUiEvent(event: AuthRequiredUiEvent, state: Unit): Unit? {
        when (event) {
            AuthRequiredUiEvent.AuthClick ->
                router.navigateTo(AuthorizationRoute(null, AuthorizationSource.CART, true))
        }
        return null
    }
}
