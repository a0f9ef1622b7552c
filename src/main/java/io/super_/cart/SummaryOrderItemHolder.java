/*
 * View binding over two SummaryOrderListItemView instances; getRoot returns the first one, and the
 * second is held alongside it.
 */
package io.super_.cart;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import ru.sysavik.cosmetic.base.ui.view.SummaryOrderListItemView;

public final class SummaryOrderItemHolder implements ViewBinding {
    public final SummaryOrderListItemView firstItemView;
    public final SummaryOrderListItemView secondItemView;

    public SummaryOrderItemHolder(SummaryOrderListItemView summaryOrderListItemView, SummaryOrderListItemView summaryOrderListItemView2) {
        this.firstItemView = summaryOrderListItemView;
        this.secondItemView = summaryOrderListItemView2;
    }

    @Override
    public final View getRoot() {
        return this.firstItemView;
    }
}
