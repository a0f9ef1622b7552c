package ru.sysavik.cosmetic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/view_simple_order_list_item (a merge layout that SimpleOrderListItemView
 * inflates into itself and looks up view by view), written as the generated ones are.
 */
public final class SimpleOrderListItemBinding implements ViewBinding {

    private final View rootView;
    public final ImageView ivIcon;
    public final ImageView ivSelect;
    public final TextView tvDescription;
    public final TextView tvTitle;
    public final TextView tvWarning;

    public SimpleOrderListItemBinding(View rootView, ImageView ivIcon, ImageView ivSelect,
            TextView tvDescription, TextView tvTitle, TextView tvWarning) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivSelect = ivSelect;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.tvWarning = tvWarning;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
