package io.super_.cart

import org.koin.dsl.module

/** The profile tab's navigation: a router of its own and the holder of its navigator. */
val profileFlowModule = module {
    single<AppConfig<*>>(TabConfig.PROFILE.configQualifier) { AppConfig(DefaultRouter(), null) }
    single<NavigationHolder>(TabConfig.PROFILE.holderQualifier) {
        get<AppConfig<*>>(TabConfig.PROFILE.configQualifier).holder.value
    }
    single<Router>(TabConfig.PROFILE.routerQualifier) { get<AppConfig<*>>(TabConfig.PROFILE.configQualifier).router }
}
