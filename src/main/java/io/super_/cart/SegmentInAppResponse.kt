/*
 * Carries nullable segment ids, so a response may hold none.
 */
package io.super_.cart

internal data class SegmentInAppResponse(
    @fj2("ids")
    val ids: SegmentIds?
)
