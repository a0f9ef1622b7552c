package io.super_.cart

/** The delivery address flow; [startScreen] holds the qualifiers of its navigation. */
object AddressFlowScreens {

    @JvmField
    val startScreen = FlowQualifiers("ADDRESS")
}
