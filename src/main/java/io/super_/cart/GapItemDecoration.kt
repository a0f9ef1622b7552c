package io.super_.cart

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gap between the blocks of a vertical list: every item but the first gets 16dp above it.
 */
class GapItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    val gap = AndroidUtils.dpToPx(context, 16)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // NO_POSITION (-1) and the first item get no gap.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = gap
        }
    }
}
