/*
 * Wraps the cart's no-promocode item and exposes only its ConstraintLayout root, with no child
 * fields, so callers look up any children themselves. Both inflate overloads end in bind, which
 * only casts the root.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;

/** View binding of layout/item_cart_no_promocode, written as the generated ones are. */
public final class ItemCartNoPromocodeBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public ItemCartNoPromocodeBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemCartNoPromocodeBinding inflate(LayoutInflater inflater) {
        // A null parent means the root is built without container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static ItemCartNoPromocodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cart_no_promocode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCartNoPromocodeBinding bind(View root) {
        // Throws ClassCastException unless the layout's root is a ConstraintLayout.
        return new ItemCartNoPromocodeBinding((ConstraintLayout) root);
    }
}
