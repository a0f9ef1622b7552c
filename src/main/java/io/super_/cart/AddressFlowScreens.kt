package io.super_.cart

/** The delivery address flow; [startScreen] holds the qualifiers of its navigation. */
object AddressFlowScreens {

    @JvmField
    val startScreen = FlowQualifiers("ADDRESS")

    /** The activity's router, on which checkout opens the address flow and which receives its result. */
    @JvmField
    val resultRouter = ResultBundle("ACTIVITY_ROUTER")
}
