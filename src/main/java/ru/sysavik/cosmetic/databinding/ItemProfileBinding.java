/*
 * Wraps the profile item layout, whose root is a TextView. The single field tvTitle doubles as the
 * root that getRoot returns. The only inflate overload requires a parent argument and hands the
 * view to bind, which casts it without any id lookup.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;

/** View binding of layout/item_profile, written as the generated ones are. */
public final class ItemProfileBinding implements ViewBinding {

    public final TextView tvTitle;

    private ItemProfileBinding(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    @Override
    public TextView getRoot() {
        return tvTitle;
    }

    public static ItemProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemProfileBinding bind(View root) {
        return new ItemProfileBinding((TextView) root);
    }
}
