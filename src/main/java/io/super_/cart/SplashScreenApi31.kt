package io.super_.cart

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver

/** The system splash screen of Android 12 and later: it stays until the listener lets the content draw. */
class SplashScreenApi31(private val activity: Activity) : AppSplashScreen {

    override var onExitAnimationListener: () -> Boolean = { true }

    override fun start() {
        val content: View = activity.window.decorView
        content.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val ready = onExitAnimationListener()
                if (ready) content.viewTreeObserver.removeOnPreDrawListener(this)
                return ready
            }
        })
    }
}
