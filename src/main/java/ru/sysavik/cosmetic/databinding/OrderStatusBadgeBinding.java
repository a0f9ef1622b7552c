package ru.sysavik.cosmetic.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/view_order_status_badge (a merge layout that OrderStatusBadgeView inflates
 * into itself and looks up view by view), written as the generated ones are.
 */
public final class OrderStatusBadgeBinding implements ViewBinding {

    private final View rootView;
    public final TextView tvTitle;

    public OrderStatusBadgeBinding(View rootView, TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
