package io.super_.cart

/**
 * Because the class is sealed, a when over an event is exhaustive with these two cases.
 */
sealed class AnalyticsEvent {
    class TypedEvent(val eventType: AnalyticsEventType) : AnalyticsEvent()
    object NoEvent : AnalyticsEvent()
}
