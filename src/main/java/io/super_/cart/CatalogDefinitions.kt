package io.super_.cart

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/** The catalogue's backend API, from the app's Retrofit. */
internal object CatalogApiDefinition : (Scope, ParametersHolder) -> CatalogApi2 {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CatalogApi2 =
        scope.get<Retrofit>().create(CatalogApi2::class.java)
}

/** The catalogue repository over the API, the mappers and the shared tree cache. */
object AsyncDataSourceFactory : (Scope, ParametersHolder) -> CatalogRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CatalogRepository =
        CatalogRepositoryImpl(scope.get(), scope.get(), ProductMapper(), PaginationMapper(), scope.get())
}

object CategoryMapperFactory : (Scope, ParametersHolder) -> CatalogCategoryMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CatalogCategoryMapper()
}

/** One catalogue tree cache for the app, so the tree is loaded once. */
object CatalogStoreFactory : (Scope, ParametersHolder) -> CatalogTreeCache {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CatalogTreeCache()
}

/** Builds the catalogue screens' errors. */
object ProductRequestFactory : (Scope, ParametersHolder) -> ProductRequest {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ProductRequest()
}

/** Creates the catalogue flow's navigation: a router of its own. */
object AppConfigFactory : (Scope, ParametersHolder) -> AppConfig<Router> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = AppConfig(Router(), null)
}

/** The catalogue flow's router, from its navigation; it learns the qualifier it is resolved under. */
object CatalogRouterDefinition : (Scope, ParametersHolder) -> Router {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Router =
        scope.get<AppConfig<Router>>(AppModules.catalogQualifier.configQualifier).router
            .also { it.routerQualifier = AppModules.catalogQualifier.routerQualifier }
}

/** The child catalogue's view model, on the router of the flow its screen arguments name. */
object ChildCatalogViewModelFactory : (Scope, ParametersHolder) -> ChildCatalogViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChildCatalogViewModel {
        val args = parameters.get<ChildCatalogArgs>()
        return ChildCatalogViewModel(args, scope.get(args.routerQualifier), scope.get(), scope.get())
    }
}
