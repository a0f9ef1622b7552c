/*
 * Data holder for a nullable segmentation and a nullable segment, each field tagged by fj2 with a
 * key name.
 */
package io.super_.cart

data class CustomerSegmentationResponse(
    @field:fj2("segmentation") val segmentation: Segmentation?,
    @field:fj2("segment") val segment: SegmentInAppResponse?
) {
    override fun toString(): String {
        return "CustomerSegmentationInAppResponse(segmentation=$segmentation, segment=$segment)"
    }
}
