/*
 * Sets offsets for Product cells in a two-column grid. The outer side gets 16dp and the inner side
 * 8dp. The top gets 42dp when the item just before the row is also a Product. Items are read
 * straight from the adapter, which must be an AsyncListDifferDelegationAdapter or a
 * ListDelegationAdapter.
 */
package io.super_.cart

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/**
 * Декорация для сетки каргори с товарами
 *
 * @param context [Context]
 */
class GridSpacingDecoration(context: Context) :
    RecyclerView.ItemDecoration() {

    /**
     * Общий отступ
     */
    val spacing = AndroidUtils.dpToPx(context, 16)

    val smallSpacing = AndroidUtils.dpToPx(context, 8)

    val headerSpacing = AndroidUtils.dpToPx(context, 42)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // NO_POSITION (-1) makes getOrNull return null below, so such views keep zero offsets.
        val postion = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        // Any other adapter type makes this cast throw.
        val differ = (adapter as? AsyncListDifferDelegationAdapter<*>)?.items
            ?: (adapter as ListDelegationAdapter<*>).items
        if (differ?.getOrNull(postion) is Product) {
            val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
            val spanIndex = layoutParams.spanIndex
            // Checks the item before the row's first cell. For example, position 5 with spanIndex
            // 1 checks index 3: if it is a Product, this is not the first product row, so the top
            // gap is added.
            if (differ.getOrNull(postion - 1 - spanIndex) is Product) {
                outRect.top = headerSpacing
            }
            // Only span indices 0 and 1 get side offsets; a third column would keep zero left and
            // right.
            if (spanIndex == 0) {
                outRect.left = spacing
                outRect.right = smallSpacing
            }
            if (spanIndex == 1) {
                outRect.left = smallSpacing
                outRect.right = spacing
            }

        }
    }
}
