/*
 * Wraps the order list header layout, whose root is a TextView. bind casts the root and fills
 * tvTitle by id lookup on that same view, and getRoot then returns the root.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;

/** View binding of layout/item_order_list_header, written as the generated ones are. */
public final class ItemOrderListHeaderBinding implements ViewBinding {

    private final TextView rootView;
    public final TextView tvTitle;

    public ItemOrderListHeaderBinding(TextView rootView, TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemOrderListHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOrderListHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOrderListHeaderBinding bind(View root) {
        // findViewById on a TextView can match only the view itself. tvTitle is therefore root
        // when root carries the tvTitle id, and null otherwise.
        return new ItemOrderListHeaderBinding((TextView) root,
                root.findViewById(R.id.tvTitle));
    }
}
