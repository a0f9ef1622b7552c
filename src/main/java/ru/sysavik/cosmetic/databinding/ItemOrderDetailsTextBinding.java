/*
 * Gives typed access to the order details text item, a LinearLayout root with a title TextView and
 * a description TextView. inflate produces the view from the layout resource, and bind fills the
 * two final fields by id lookup. getRoot returns the LinearLayout that bind cast.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;

/** View binding of layout/item_order_details_text, written as the generated ones are. */
public final class ItemOrderDetailsTextBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView tvDescription;
    public final TextView tvTitle;

    private ItemOrderDetailsTextBinding(LinearLayout rootView, TextView tvDescription, TextView tvTitle) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemOrderDetailsTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOrderDetailsTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_details_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOrderDetailsTextBinding bind(View root) {
        // The constructor takes tvDescription before tvTitle, so the lookups follow that order.
        // Both are TextViews, so swapping them would bind each field to the other view with no
        // error. An absent id leaves its field null.
        return new ItemOrderDetailsTextBinding((LinearLayout) root,
                root.findViewById(R.id.tvDescription),
                root.findViewById(R.id.tvTitle));
    }
}
