/*
 * Gives typed access to the order details header layout, a LinearLayout root holding a date
 * TextView and an OrderStatusBadgeView. inflate inflates the resource and attaches it only on
 * request. bind then looks up both children by id and stores them in final fields.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.ui.view.OrderStatusBadgeView;

/** View binding of layout/item_order_details_header, written as the generated ones are. */
public final class ItemOrderDetailsHeaderBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView tvOrderDate;
    public final OrderStatusBadgeView vOrderStatus;

    private ItemOrderDetailsHeaderBinding(LinearLayout rootView, TextView tvOrderDate, OrderStatusBadgeView vOrderStatus) {
        this.rootView = rootView;
        this.tvOrderDate = tvOrderDate;
        this.vOrderStatus = vOrderStatus;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemOrderDetailsHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOrderDetailsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_details_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOrderDetailsHeaderBinding bind(View root) {
        // Lookup results go straight into the fields without a null check, so an id absent from
        // the tree leaves that field null. A view of the wrong type under an id throws
        // ClassCastException, because each findViewById result is cast to its parameter type.
        return new ItemOrderDetailsHeaderBinding((LinearLayout) root,
                root.findViewById(R.id.tvOrderDate),
                root.findViewById(R.id.vOrderStatus));
    }
}
