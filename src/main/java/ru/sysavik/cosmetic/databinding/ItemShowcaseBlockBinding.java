/*
 * Gives typed access to a showcase block, a LinearLayout root with a title TextView and a nested
 * RecyclerView. The single inflate overload takes a parent, inflates the resource and attaches it
 * only on request. It then passes the view to bind, which looks up both children by id and keeps
 * them in final fields.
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

/** View binding of layout/item_showcase_block, written as the generated ones are. */
public final class ItemShowcaseBlockBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final RecyclerView rvProducts;

    private ItemShowcaseBlockBinding(LinearLayout rootView, TextView tvTitle, RecyclerView rvProducts) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.rvProducts = rvProducts;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemShowcaseBlockBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_showcase_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemShowcaseBlockBinding bind(View root) {
        // An absent id leaves its field null. A view of another class under rvProducts throws
        // ClassCastException at this call.
        return new ItemShowcaseBlockBinding((LinearLayout) root, root.findViewById(R.id.tvTitle),
                root.findViewById(R.id.rvProducts));
    }
}
