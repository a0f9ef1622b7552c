/*
 * Binds the discount badge's text view inside a parent that the merge layout inflates into, so
 * inflate needs a parent and the binding's root is that parent, not a view of its own.
 */
package io.super_.cart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;

/** View binding of layout/view_discount_badge (a merge layout), written as the generated ones are. */
public final class ViewDiscountBadgeBinding implements ViewBinding {

    private final View rootView;
    public final TextView tvDiscount;

    private ViewDiscountBadgeBinding(View rootView, TextView tvDiscount) {
        this.rootView = rootView;
        this.tvDiscount = tvDiscount;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * A merge layout has no root of its own, so it needs a parent to attach its children to; a
     * null parent fails early with the name "parent".
     */
    public static ViewDiscountBadgeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_discount_badge, parent);
        // bind receives the parent, so getRoot returns the parent view.
        return bind(parent);
    }

    public static ViewDiscountBadgeBinding bind(View rootView) {
        // tvDiscount is looked up anywhere below the root, not only among its direct children.
        return new ViewDiscountBadgeBinding(rootView, rootView.findViewById(R.id.tvDiscount));
    }
}
