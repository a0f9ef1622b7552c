package io.super_.cart

/**
 * The qualifiers of one navigation flow, which keep its navigation holder and router apart from those
 * of the other flows.
 */
class FlowQualifiers(name: String) {

    @JvmField
    val configQualifier = StringKey("${name}_CONFIG")

    @JvmField
    val holderQualifier = StringKey("${name}_HOLDER")

    @JvmField
    val routerQualifier = ResultBundle("${name}_ROUTER")
}
