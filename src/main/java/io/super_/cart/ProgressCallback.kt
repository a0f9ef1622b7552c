package io.super_.cart

import android.graphics.drawable.Drawable
import android.view.View

/** Redraws [view] whenever its loading drawable changes, and schedules the drawable's frames on it. */
class ProgressCallback(private val view: View) : Drawable.Callback {

    override fun invalidateDrawable(who: Drawable) = view.invalidate()

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) =
        view.scheduleDrawable(who, what, `when`)

    override fun unscheduleDrawable(who: Drawable, what: Runnable) = view.unscheduleDrawable(who, what)
}
