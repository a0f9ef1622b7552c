package io.super_.cart

import org.koin.core.qualifier.named

/** Koin names of the root screen's navigation. */
object RootScopes {

    object Qualifiers {
        val TAB_CONTROLLER = named("TAB_CONTROLLER")
        val TABS_CONFIG = named("TABS_CONFIG")
    }
}
