/*
 * Koin definitions for the address flow. Its router and navigation holder both come from one
 * AppConfig singleton, so they belong together, and its view models receive that router by
 * qualifier.
 */
package io.super_.cart

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The delivery address flow: its navigation (router and navigator holder of its own), the address
 * API, repository and interactor (suggestions and tariffs), and its screens' view models.
 */
val addressModule = module {
    single<AppConfig<*>>(AddressFlowScreens.startScreen.configQualifier) { AppConfig(DefaultRouter(), null) }
    single<NavigationHolder>(AddressFlowScreens.startScreen.holderQualifier) {
        // The holder is taken from the same AppConfig as the router below, so navigation set on
        // the holder serves that router.
        get<AppConfig<*>>(AddressFlowScreens.startScreen.configQualifier).holder.value
    }
    single<Router>(AddressFlowScreens.startScreen.routerQualifier) {
        // The router learns its own qualifier when first resolved.
        get<AppConfig<*>>(AddressFlowScreens.startScreen.configQualifier).router
            .also { it.routerQualifier = AddressFlowScreens.startScreen.routerQualifier }
    }
    single<Router>(AddressFlowScreens.resultRouter) {
        // The SessionStore singleton itself serves as the result router.
        get<SessionStore>().also { it.routerQualifier = AddressFlowScreens.resultRouter }
    }
    single { get<Retrofit>().create(AddressApi::class.java) }
    single<AddressRepository> { AddressRepositoryImpl(get(), AddressMapper()) }
    // A factory: each injection gets a new interactor over the single repository.
    factory { AddressInteractor(get()) }
    viewModel { params ->
        NavigationViewModel(
            params.get(),
            get(params.get<DeliveryScreenArguments>().routerQualifier),
            get(AddressFlowScreens.startScreen.routerQualifier),
        )
    }
    viewModel { params -> AddressEditViewModel(params.get(), get(AddressFlowScreens.startScreen.routerQualifier)) }
    viewModel { params ->
        AddressSelectionViewModel(params.get(), get(AddressFlowScreens.startScreen.routerQualifier), get(), UiErrorBuilder())
    }
}
