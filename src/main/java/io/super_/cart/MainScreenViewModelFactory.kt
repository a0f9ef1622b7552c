package io.super_.cart

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The main screen's view model on the main screen flow's router, with a product presenter of its own on that router. */
object MainScreenViewModelFactory : (Scope, ParametersHolder) -> MainScreenViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainScreenViewModel {
        val router = scope.get<Router>(AppScreens.mainScreenKey.routerQualifier)
        return MainScreenViewModel(
            scope.get(),
            ProductPresenter(router, ProductMapper(), scope.get()),
            scope.get(),
            router,
            scope.get(),
        )
    }
}
