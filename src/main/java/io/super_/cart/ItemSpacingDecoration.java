/*
 * RecyclerView decoration that spaces cart rows by their bound data: headers, product items and
 * promocode rows get a top gap, and every row except product items gets equal left and right
 * margins.
 */
package io.super_.cart;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.sysavik.cosmetic.base.ext.RecyclerViewExtKt;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int footerTopSpacing;
    public final int headerTopSpacing;
    public final int itemTopSpacing;
    public final int sideSpacing;

    /**
     * All four gaps are the pixel value of 16dp for this context, computed once here.
     */
    public ItemSpacingDecoration(Context context) {
        this.sideSpacing = AndroidUtils.dpToPx(context, 16);
        this.headerTopSpacing = AndroidUtils.dpToPx(context, 16);
        this.itemTopSpacing = AndroidUtils.dpToPx(context, 16);
        this.footerTopSpacing = AndroidUtils.dpToPx(context, 16);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ImageLoader.checkParamNotNull(outRect, "outRect");
        ImageLoader.checkParamNotNull(view, "view");
        ImageLoader.checkParamNotNull(parent, "parent");
        ImageLoader.checkParamNotNull(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        // Side spacing is the default; only the ProductItem branch sets it to 0, so product rows
        // span the full width.
        int spacing = this.sideSpacing;
        ImageLoader.checkNotNullWithSuffix(viewHolder, "viewHolder");
        Object data = RecyclerViewExtKt.extractHolderData(viewHolder);
        // Rows with any other data keep the top offset left by super and get only side margins;
        // e.g., a header gets top = headerTopSpacing and left = right = sideSpacing.
        if (data instanceof CartListItem.InStockHeader) {
            outRect.top = this.headerTopSpacing;
        } else if (data instanceof CartListItem.ProductItem) {
            outRect.top = this.itemTopSpacing;
            spacing = 0;
        } else if (data instanceof CartListItem.PromocodeItem) {
            outRect.top = this.footerTopSpacing;
        }
        outRect.left = spacing;
        outRect.right = spacing;
    }
}
