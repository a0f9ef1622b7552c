/*
 * Gives typed access to one product parameter row, a LinearLayout root with a name TextView and a
 * value TextView. inflate inflates the resource and attaches it only when asked. bind stores the
 * two children found by id in final fields, and getRoot returns the cast root.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;

/** View binding of layout/item_product_parameter, written as the generated ones are. */
public final class ItemProductParameterBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView tvName;
    public final TextView tvValue;

    private ItemProductParameterBinding(LinearLayout rootView, TextView tvName, TextView tvValue) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvValue = tvValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemProductParameterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemProductParameterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_parameter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemProductParameterBinding bind(View root) {
        // Lookups are unchecked and both children are TextViews. A missing id gives a null field,
        // and swapping the arguments would exchange name and value with no error.
        return new ItemProductParameterBinding((LinearLayout) root,
                root.findViewById(R.id.tvName),
                root.findViewById(R.id.tvValue));
    }
}
