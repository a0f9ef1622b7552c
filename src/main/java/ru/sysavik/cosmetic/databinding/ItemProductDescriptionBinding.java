/*
 * Gives typed access to the product description item, a LinearLayout root holding a title TextView
 * and a description TextView. inflate inflates the layout resource, and bind fills both final
 * fields by id. getRoot returns the root that bind cast.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;

/** View binding of layout/item_product_description, written as the generated ones are. */
public final class ItemProductDescriptionBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView tvDescription;

    private ItemProductDescriptionBinding(LinearLayout rootView, TextView tvTitle, TextView tvDescription) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemProductDescriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemProductDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false here, so only the flag below adds the view to parent, and parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.item_product_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemProductDescriptionBinding bind(View root) {
        // Both children are TextViews, so only the argument order keeps tvTitle and tvDescription
        // apart. A missing id leaves its field null.
        return new ItemProductDescriptionBinding((LinearLayout) root,
                root.findViewById(R.id.tvTitle),
                root.findViewById(R.id.tvDescription));
    }
}
