package io.super_.cart

import android.view.View
import ru.sysavik.cosmetic.R

/** Lifts the toolbar above the content while the content is scrolled away from its top. */
class ScrollListener(private val toolbar: View) : View.OnScrollChangeListener {

    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        toolbar.elevation = if (scrollY > 0) {
            toolbar.resources.getDimension(R.dimen.toolbar_scrolled_elevation)
        } else {
            0f
        }
    }
}
