/*
 * Binds a brand item: a LinearLayout root with a brand image and a brand name text, found by id
 * once in bind. inflate leaves attaching to addView, so a caller passing a parent with
 * attachToParent false gets layout params but no attached view, which is what a RecyclerView
 * adapter needs.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;

/** View binding of layout/item_brand, written as the generated ones are. */
public final class ItemBrandBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ImageView ivBrand;
    public final TextView tvBrandName;

    private ItemBrandBinding(LinearLayout rootView, ImageView ivBrand, TextView tvBrandName) {
        this.rootView = rootView;
        this.ivBrand = ivBrand;
        this.tvBrandName = tvBrandName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemBrandBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_brand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBrandBinding bind(View root) {
        // A root that isn't a LinearLayout throws ClassCastException. A missing id leaves ivBrand
        // or tvBrandName null.
        return new ItemBrandBinding((LinearLayout) root, root.findViewById(R.id.ivBrand),
                root.findViewById(R.id.tvBrandName));
    }
}
