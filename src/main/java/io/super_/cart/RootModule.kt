/*
 * Registers the root navigation in Koin. A single AppConfig holding a RootTabsRouter sits under
 * TABS_CONFIG, and the unqualified router and the TAB_CONTROLLER value are both taken from it.
 * Shared singletons and two view models are also registered.
 */
package io.super_.cart

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The activity and its root screen: their view models, the tabs' router and the deep-link holder. */
val rootModule = module {
    // The next two definitions read this config, so they share its one router.
    single(RootScopes.Qualifiers.TABS_CONFIG) { AppConfig(RootTabsRouter(), null) }
    single { get<AppConfig<RootTabsRouter>>(RootScopes.Qualifiers.TABS_CONFIG).router }
    single(RootScopes.Qualifiers.TAB_CONTROLLER) {
        get<AppConfig<RootTabsRouter>>(RootScopes.Qualifiers.TABS_CONFIG).holder.value
    }
    single { ActivityDeepLinkHandler() }
    single { RouteNavigator(get(), get(), get()) }
    single { ToastProvider() }
    // This is a factory, so each request gets a new RootAnalytics.
    factory { RootAnalytics(get()) }
    viewModel {
        RootViewModel(get(), get(), get(), get(), get(), get(), UiErrorBuilder(), get(), get(), get(), get(), get())
    }
    viewModel { MainActivityViewModel(get(), get(), get(), CartErrorMapper(2), get()) }
}
