package io.super_.cart

import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The delivery address flow: its navigation (router and navigator holder of its own), the address
 * API, repository and interactor (suggestions and tariffs).
 */
val addressModule = module {
    single<AppConfig<*>>(AddressFlowScreens.startScreen.configQualifier) { AppConfig(DefaultRouter(), null) }
    single<NavigationHolder>(AddressFlowScreens.startScreen.holderQualifier) {
        get<AppConfig<*>>(AddressFlowScreens.startScreen.configQualifier).holder.value
    }
    single<Router>(AddressFlowScreens.startScreen.routerQualifier) {
        get<AppConfig<*>>(AddressFlowScreens.startScreen.configQualifier).router
    }
    single { get<Retrofit>().create(AddressApi::class.java) }
    single<AddressRepository> { AddressRepositoryImpl(get(), AddressMapper()) }
    factory { AddressInteractor(get()) }
}
