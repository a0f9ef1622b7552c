/*
 * Holds the views of the summary order list item: the root plus seven child views, among them a
 * nested RecyclerView for the items and an OrderStatusBadgeView. There is no inflate or bind
 * factory and no null check, so whoever builds it looks each view up in the inflated layout and
 * passes them in.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.base.ui.view.OrderStatusBadgeView;

/**
 * View binding of layout/view_summary_order_list_item (a merge layout that SummaryOrderListItemView
 * inflates into itself and looks up view by view), written as the generated ones are.
 */
public final class SummaryOrderListItemBinding implements ViewBinding {

    private final View rootView;
    public final ImageView ivIcon;
    public final RecyclerView rvItems;
    public final TextView tvDescription;
    public final TextView tvSummaryTitle;
    public final TextView tvSummaryValue;
    public final TextView tvTitle;
    public final OrderStatusBadgeView vBadge;

    /**
     * Arguments follow the field order; with four TextView parameters side by side, swapping two
     * still compiles but binds the wrong views.
     */
    public SummaryOrderListItemBinding(View rootView, ImageView ivIcon, RecyclerView rvItems,
            TextView tvDescription, TextView tvSummaryTitle, TextView tvSummaryValue,
            TextView tvTitle, OrderStatusBadgeView vBadge) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.rvItems = rvItems;
        this.tvDescription = tvDescription;
        this.tvSummaryTitle = tvSummaryTitle;
        this.tvSummaryValue = tvSummaryValue;
        this.tvTitle = tvTitle;
        this.vBadge = vBadge;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
