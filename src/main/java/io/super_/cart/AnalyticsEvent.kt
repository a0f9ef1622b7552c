/*
 * An analytics event either wraps a Mindbox EventType or is NoEvent.
 */
package io.super_.cart

import cloud.mindbox.mobile_sdk.models.EventType

sealed class AnalyticsEvent {
    class TypedEvent(val eventType: EventType) : AnalyticsEvent()
    object NoEvent : AnalyticsEvent()
}
