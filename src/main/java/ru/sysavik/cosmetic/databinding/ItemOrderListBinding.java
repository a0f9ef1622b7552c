/*
 * Gives typed access to one order list row, a ConstraintLayout root with date, number and price
 * TextViews plus an OrderStatusBadgeView. The inflate overloads inflate the resource, attach it
 * only when asked, and hand the view to bind. bind looks up the four children by id and keeps them
 * in final fields.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.ui.view.OrderStatusBadgeView;

/** View binding of layout/item_order_list, written as the generated ones are. */
public final class ItemOrderListBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final TextView tvOrderDate;
    public final TextView tvOrderNumber;
    public final TextView tvOrderPrice;
    public final OrderStatusBadgeView vOrderStatus;

    private ItemOrderListBinding(ConstraintLayout rootView, TextView tvOrderDate, TextView tvOrderNumber, TextView tvOrderPrice, OrderStatusBadgeView vOrderStatus) {
        this.rootView = rootView;
        this.tvOrderDate = tvOrderDate;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOrderPrice = tvOrderPrice;
        this.vOrderStatus = vOrderStatus;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemOrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOrderListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets a non-null parent provide layout params, while
        // attaching is left to the flag below. That branch needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOrderListBinding bind(View root) {
        // Results are stored unchecked, so a missing id gives a null field. The three TextViews
        // share one type, so their argument order must match the constructor or the fields swap
        // with no error.
        return new ItemOrderListBinding((ConstraintLayout) root,
                root.findViewById(R.id.tvOrderDate),
                root.findViewById(R.id.tvOrderNumber),
                root.findViewById(R.id.tvOrderPrice),
                root.findViewById(R.id.vOrderStatus));
    }
}
