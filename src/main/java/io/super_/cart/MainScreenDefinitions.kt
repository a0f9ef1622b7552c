package io.super_.cart

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/** Creates the main screen flow's navigation: a router of its own. */
object MainScreenConfigFactory : (Scope, ParametersHolder) -> AppConfig<Router> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppConfig<Router> = AppConfig(DefaultRouter(), null)
}

/** The main screen flow's navigation holder, from its navigation. */
object NavigationHolderFactory : (Scope, ParametersHolder) -> NavigationHolder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NavigationHolder =
        scope.get<AppConfig<Router>>(AppScreens.mainScreenKey.configQualifier).holder.value
}

/** The main screen flow's router, from its navigation; it learns the qualifier it is resolved under. */
object RouterFactory : (Scope, ParametersHolder) -> Router {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Router =
        scope.get<AppConfig<Router>>(AppScreens.mainScreenKey.configQualifier).router
            .also { it.routerQualifier = AppScreens.mainScreenKey.routerQualifier }
}

/** The main screen's repository on the catalogue and banner APIs, with its mappers. */
object DataSourceFactory : (Scope, ParametersHolder) -> MainScreenRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainScreenRepository =
        MainScreenRepositoryImpl(scope.get(), BrandMapper(), ProductMapper(), MainScreenMapper(), scope.get())
}

object MainScreenInteractorFactory : (Scope, ParametersHolder) -> MainScreenInteractor {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = MainScreenInteractor(scope.get())
}

/** The catalogue API on the backend's Retrofit. */
object CatalogApiFactory : (Scope, ParametersHolder) -> CatalogApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CatalogApi =
        scope.get<Retrofit>(AppDiNames.retrofitKey).create(CatalogApi::class.java)
}

/** The main screen's analytics, reported through the app's event tracker. */
object MainScreenAnalyticsFactory : (Scope, ParametersHolder) -> MainScreenAnalytics {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = MainScreenAnalytics(scope.get())
}
