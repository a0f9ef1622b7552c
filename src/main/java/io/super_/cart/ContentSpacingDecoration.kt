package io.super_.cart

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space of the products grid: 16dp above its first row and below its last item. */
class ContentSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    val spacing = AndroidUtils.dpToPx(context, 16)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanIndex = (view.layoutParams as? androidx.recyclerview.widget.GridLayoutManager.LayoutParams)?.spanIndex ?: 0
        // The first row holds the items before which only cells of the same row stand.
        if (position - spanIndex == 0) outRect.top = spacing
        if (position == state.itemCount - 1) outRect.bottom = spacing
    }
}
