package io.super_.cart

/** The qualifiers of the nested authorization flow: its navigation, holder and router. */
object FlowLayouts {

    @JvmField
    val FLOW_CONTAINER_LAYOUT = FlowQualifiers("AUTHORIZATION")
}
