package io.super_.cart

import org.koin.dsl.module

/** What the app's start takes of the cart besides CartDi.module: its initializer. */
val cartStartupModule = module {
    factory { CartInitializer(get()) }
}
