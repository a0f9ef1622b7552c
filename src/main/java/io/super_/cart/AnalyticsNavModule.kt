package io.super_.cart

import org.koin.dsl.module

/** The app-wide analytics navigation history that registered screens write to. */
val analyticsNavModule = module {
    single<AnalyticsNavHistory> { NavigationHistory() }
}
