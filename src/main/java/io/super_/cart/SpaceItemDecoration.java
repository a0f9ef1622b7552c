/*
 * Item decoration that leaves a gap of spacing pixels before each item after the first.
 */
package io.super_.cart;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    /**
     * Insets every item except the first one by the spacing on its left side.
     */
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                     RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The super call zeroes outRect, so top, right and bottom stay 0 and the first item gets
        // no inset.
        super.getItemOffsets(outRect, view, parent, state);
        // A view with no adapter position gets -1 and, like position 0, no gap.
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = this.spacing;
    }
}
