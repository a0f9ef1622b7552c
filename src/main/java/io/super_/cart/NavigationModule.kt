package io.super_.cart

import org.koin.dsl.module

/** The activity's navigation: its router (SessionStore) and the holder of its navigator. */
val navigationModule = module {
    single { AppConfig(SessionStore(), null) }
    single { get<AppConfig<SessionStore>>().router }
    single(NavigatorQualifiers.main.qualifier) { get<AppConfig<SessionStore>>().holder.value }
}
