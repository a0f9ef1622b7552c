/*
 * Gives typed access to the product parameters block, a LinearLayout root with a title TextView
 * and a nested LinearLayout. inflate inflates the resource, and bind resolves both children by id
 * into final fields. llParameters is exposed as a typed LinearLayout reference rather than a plain
 * View.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;

/** View binding of layout/item_product_parameters, written as the generated ones are. */
public final class ItemProductParametersBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final LinearLayout llParameters;

    private ItemProductParametersBinding(LinearLayout rootView, TextView tvTitle, LinearLayout llParameters) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.llParameters = llParameters;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemProductParametersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemProductParametersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_parameters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemProductParametersBinding bind(View root) {
        // A view under llParameters that is not a LinearLayout throws ClassCastException here. An
        // absent id leaves the field null.
        return new ItemProductParametersBinding((LinearLayout) root,
                root.findViewById(R.id.tvTitle),
                root.findViewById(R.id.llParameters));
    }
}
