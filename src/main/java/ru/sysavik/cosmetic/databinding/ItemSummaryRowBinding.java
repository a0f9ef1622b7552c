/*
 * Gives typed access to a summary row, a LinearLayout root with a title TextView and a value
 * TextView. The one inflate overload needs a parent argument, inflates the resource and passes it
 * to bind. bind fills both final fields by id, and getRoot returns the cast root.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;

/** View binding of layout/item_summary_row, written as the generated ones are. */
public final class ItemSummaryRowBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView tvValue;

    private ItemSummaryRowBinding(LinearLayout rootView, TextView tvTitle, TextView tvValue) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemSummaryRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent only supplies layout params here. The flag below adds the view and
        // then requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_summary_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSummaryRowBinding bind(View root) {
        return new ItemSummaryRowBinding((LinearLayout) root, root.findViewById(R.id.tvTitle),
                root.findViewById(R.id.tvValue));
    }
}
