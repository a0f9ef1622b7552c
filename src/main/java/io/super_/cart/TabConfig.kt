package io.super_.cart

/** The qualifiers of the tab flows that have no Koin module of the tree to hold them. */
object TabConfig {

    /** The profile tab's flow: its navigation, holder and router. */
    @JvmField
    val PROFILE = FlowQualifiers("PROFILE")
}
