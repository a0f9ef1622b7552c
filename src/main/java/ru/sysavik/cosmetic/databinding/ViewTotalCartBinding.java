/*
 * Binds the cart total layout: a constraint Group for the content and the summary price and old
 * price texts. inflate attaches the layout to the parent and binds from the parent, and bind looks
 * up each required view, failing with the missing id's resource name. The root is kept as a
 * ViewGroup.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;

/** View binding of layout/view_total_cart, written as the generated ones are. */
public final class ViewTotalCartBinding implements ViewBinding {

    /**
     * Typed as ViewGroup, and getRoot narrows its return type to match; bind casts the View it
     * gets, so a root that is not a ViewGroup fails there with a ClassCastException, after all
     * three lookups have passed.
     */
    private final ViewGroup rootView;
    public final Group groupContent;
    public final TextView tvSummaryOldPrice;
    public final TextView tvSummaryPrice;

    public ViewTotalCartBinding(ViewGroup rootView, Group groupContent, TextView tvSummaryOldPrice, TextView tvSummaryPrice) {
        this.rootView = rootView;
        this.groupContent = groupContent;
        this.tvSummaryOldPrice = tvSummaryOldPrice;
        this.tvSummaryPrice = tvSummaryPrice;
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }

    public static ViewTotalCartBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The view returned by inflate is not kept; binding starts from parent, which finds the
        // new views only because they were attached to it.
        inflater.inflate(R.layout.view_total_cart, parent);
        return bind(parent);
    }

    public static ViewTotalCartBinding bind(View root) {
        Group groupContent = root.findViewById(R.id.groupContent);
        if (groupContent == null) {
            // The checks run in the order groupContent, tvSummaryOldPrice, tvSummaryPrice, so only
            // the first missing view is named, by the resource name that root's Resources give for
            // its id.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.groupContent));
        }
        TextView tvSummaryOldPrice = root.findViewById(R.id.tvSummaryOldPrice);
        if (tvSummaryOldPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvSummaryOldPrice));
        }
        TextView tvSummaryPrice = root.findViewById(R.id.tvSummaryPrice);
        if (tvSummaryPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvSummaryPrice));
        }
        // Reached only when all three views were found.
        return new ViewTotalCartBinding((ViewGroup) root, groupContent, tvSummaryOldPrice, tvSummaryPrice);
    }
}
