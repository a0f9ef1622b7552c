package io.super_.cart

import android.app.Activity
import ru.sysavik.cosmetic.R

/** The splash screen before Android 12: the launch theme's window, replaced by the app theme on start. */
class SplashScreenLegacy(private val activity: Activity) : AppSplashScreen {

    override var onExitAnimationListener: () -> Boolean = { true }

    override fun start() = activity.setTheme(R.style.AppTheme)
}
