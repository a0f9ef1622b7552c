package io.super_.cart

/** Reports the phone screen of the login being shown. */
class OtpAnalytics(private val tracker: AppEventTracker) {

    fun track() = tracker.track(object : EventValue {
        override val value = "auth_phone_screen_view"
    }, emptySet())
}
