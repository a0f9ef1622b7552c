package io.super_.cart

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The main screen's view model on the main screen flow's router. */
object MainScreenViewModelFactory : (Scope, ParametersHolder) -> MainScreenViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = MainScreenViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(AppScreens.mainScreenKey.routerQualifier),
        scope.get(),
    )
}
