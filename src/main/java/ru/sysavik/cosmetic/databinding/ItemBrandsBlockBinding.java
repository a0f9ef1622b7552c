/*
 * Binds a brands block: a LinearLayout root with a title text and a RecyclerView for the brands,
 * each fetched once in bind. inflate always inflates unattached and calls addView itself only when
 * attachToParent is true, which then requires a non-null parent.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;

/** View binding of layout/item_brands_block, written as the generated ones are. */
public final class ItemBrandsBlockBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final RecyclerView rvBrands;

    private ItemBrandsBlockBinding(LinearLayout rootView, TextView tvTitle, RecyclerView rvBrands) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.rvBrands = rvBrands;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemBrandsBlockBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_brands_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBrandsBlockBinding bind(View root) {
        // A root of another class throws ClassCastException at the cast. An absent id yields a
        // null field rather than an error here.
        return new ItemBrandsBlockBinding((LinearLayout) root, root.findViewById(R.id.tvTitle),
                root.findViewById(R.id.rvBrands));
    }
}
