package io.super_.cart

import com.github.terrakok.cicerone.Cicerone

/** A flow's navigation: its router and the holder of the navigator that carries out its commands. */
class AppConfig<T : Router>(@JvmField val router: T, @Suppress("UNUSED_PARAMETER") marker: Any?) {

    @JvmField
    val holder: Lazy<NavigationHolder> = lazy { NavigationHolder(Cicerone.create(router).getNavigatorHolder()) }
}
