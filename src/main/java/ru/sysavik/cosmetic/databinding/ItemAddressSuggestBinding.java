/*
 * Wraps a suggestion row whose whole layout is a single TextView, so the binding has no child
 * fields and getRoot is the view to fill. inflate adds the row to the parent only when asked.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;

/** View binding of layout/item_address_suggest, written as the generated ones are. */
public final class ItemAddressSuggestBinding implements ViewBinding {

    private final TextView rootView;

    public ItemAddressSuggestBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemAddressSuggestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_address_suggest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAddressSuggestBinding bind(View root) {
        // Throws ClassCastException if the layout's root is anything other than a TextView.
        return new ItemAddressSuggestBinding((TextView) root);
    }
}
