package io.super_.cart

import androidx.recyclerview.widget.RecyclerView
import ru.sysavik.cosmetic.R
import android.view.View

/** Lifts the toolbar above the list while the list is scrolled away from its top. */
class ToolbarScrollListener(private val toolbar: View) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        toolbar.elevation = if (recyclerView.canScrollVertically(-1)) {
            toolbar.resources.getDimension(R.dimen.toolbar_scrolled_elevation)
        } else {
            0f
        }
    }
}
