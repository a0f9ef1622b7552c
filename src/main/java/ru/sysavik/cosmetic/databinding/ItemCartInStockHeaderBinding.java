/*
 * Wraps the cart's in-stock header row, a layout made of a single TextView that is both the root
 * and the only view. The one-argument inflate passes a null parent. The three-argument form adds
 * the row to the parent only when asked.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;

/** View binding of layout/item_cart_in_stock_header, written as the generated ones are. */
public final class ItemCartInStockHeaderBinding implements ViewBinding {

    private final TextView rootView;

    public ItemCartInStockHeaderBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemCartInStockHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCartInStockHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cart_in_stock_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCartInStockHeaderBinding bind(View root) {
        // The cast requires the layout's root to be a TextView. Any other class throws
        // ClassCastException.
        return new ItemCartInStockHeaderBinding((TextView) root);
    }
}
