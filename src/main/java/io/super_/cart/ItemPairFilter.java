/*
 * Two-argument function used by DividerDecoration.onDraw. Given a child index and view, it finds
 * the next child in the same RecyclerView and resolves both view holders. It returns the divider's
 * shouldDivide answer boxed as a Boolean.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemPairFilter extends Lambda implements Function2 {
    public final RecyclerView parent;
    public final DividerDecoration divider;

    public ItemPairFilter(RecyclerView recyclerView, DividerDecoration dividerDecoration) {
        super(2);
        this.parent = recyclerView;
        this.divider = dividerDecoration;
    }

    @Override
    public final Object invoke(Object indexArg, Object viewArg) {
        RecyclerView.ViewHolder nextHolder;
        Number index = (Number) indexArg;
        View view = (View) viewArg;
        ImageLoader.checkParamNotNull(view, "view");
        ViewGroup vg = this.parent;
        ImageLoader.checkParamNotNull(vg, "<this>");
        // Looks up the child that follows the given index
        View sibling = null;
        // The search runs only for an index of -1 or more; a smaller index leaves sibling null.
        if ((index.intValue() + 1) >= 0) {
            int childIndex = 0;
            int i = 0;
            while (i < vg.getChildCount()) {
                int nextChildIndex = childIndex + 1;
                View child = vg.getChildAt(i);
                if (child != null) {
                    // childIndex and i advance together, so this matches the child at position
                    // index + 1; for the last child the loop ends and sibling stays null.
                    if ((index.intValue() + 1) == childIndex) {
                        sibling = child;
                        break;
                    }
                    i++;
                    childIndex = nextChildIndex;
                } else {
                    // A null child within range aborts the whole lookup with
                    // IndexOutOfBoundsException instead of being skipped.
                    throw new IndexOutOfBoundsException();
                }
            }
        }
        DividerDecoration dividerDecoration = this.divider;
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        ImageLoader.checkNotNullWithSuffix(holder, "parent.getChildViewHolder(view)");
        // A missing sibling is passed on as a null next holder rather than skipping the
        // shouldDivide call.
        if (sibling != null) {
            nextHolder = parent.getChildViewHolder(sibling);
        } else {
            nextHolder = null;
        }
        return Boolean.valueOf(dividerDecoration.shouldDivide(holder, nextHolder));
    }
}
