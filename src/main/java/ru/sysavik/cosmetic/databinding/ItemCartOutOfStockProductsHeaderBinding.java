/*
 * Gives typed access to the views of the out-of-stock header layout. Either inflate overload
 * inflates the layout resource, adds it to parent only on request, and passes the view to bind.
 * bind looks up the clear button once, throws if it is absent, and keeps both views in final
 * fields that getRoot and callers read.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import ru.sysavik.cosmetic.R;

/** View binding of layout/item_cart_out_of_stock_products_header, written as the generated ones are. */
public final class ItemCartOutOfStockProductsHeaderBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final MaterialButton btnClearOutOfStockProducts;

    public ItemCartOutOfStockProductsHeaderBinding(ConstraintLayout rootView, MaterialButton btnClearOutOfStockProducts) {
        this.rootView = rootView;
        this.btnClearOutOfStockProducts = btnClearOutOfStockProducts;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemCartOutOfStockProductsHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCartOutOfStockProductsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets a non-null parent supply layout params. Attaching
        // is done by hand below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_cart_out_of_stock_products_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCartOutOfStockProductsHeaderBinding bind(View root) {
        MaterialButton btnClearOutOfStockProducts = root.findViewById(R.id.btnClearOutOfStockProducts);
        if (btnClearOutOfStockProducts == null) {
            // The message names the missing id's resource name, so a layout without the button
            // fails here rather than at its first use.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btnClearOutOfStockProducts));
        }
        return new ItemCartOutOfStockProductsHeaderBinding((ConstraintLayout) root, btnClearOutOfStockProducts);
    }
}
