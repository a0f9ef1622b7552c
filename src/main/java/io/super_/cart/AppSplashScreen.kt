package io.super_.cart

/** The splash screen shown while the app starts. */
interface AppSplashScreen {

    /** Asked before each frame while the splash shows; the splash ends once it answers true. */
    var onExitAnimationListener: () -> Boolean

    fun start()
}
