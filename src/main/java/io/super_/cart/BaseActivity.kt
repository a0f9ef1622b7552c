package io.super_.cart

import androidx.appcompat.app.AppCompatActivity

/** The base of the app's activities. */
abstract class BaseActivity : AppCompatActivity() {

    /** Whether the first screen has content to show; the splash screen stays until it has. */
    var isContentReady = false
}
