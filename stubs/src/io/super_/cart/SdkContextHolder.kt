/*
 * Stand-in for the Mindbox Android SDK's context holder, which is not served by any Maven registry.
 * It holds only the members the app calls.
 */
package io.super_.cart

import android.content.Context

/** The application context the SDK keeps once it is set up; null before that. */
object SdkContextHolder {

    var context: Context? = null
}
