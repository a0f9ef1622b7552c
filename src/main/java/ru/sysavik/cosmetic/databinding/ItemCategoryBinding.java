/*
 * Wraps the category item layout, whose root is itself a TextView, so no child lookup happens.
 * bind casts the given view and stores it twice, as rootView and tvName, so getRoot and tvName
 * return the same object. Any root that is not a TextView fails with ClassCastException.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;

/** View binding of layout/item_category, written as the generated ones are. */
public final class ItemCategoryBinding implements ViewBinding {

    private final TextView rootView;
    public final TextView tvName;

    private ItemCategoryBinding(TextView rootView, TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCategoryBinding bind(View root) {
        // No id is checked: whatever TextView is passed becomes tvName, even one from another
        // layout.
        TextView tvName = (TextView) root;
        return new ItemCategoryBinding(tvName, tvName);
    }
}
