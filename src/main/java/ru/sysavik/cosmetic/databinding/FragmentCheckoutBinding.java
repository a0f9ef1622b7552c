/*
 * Binds the checkout screen's views: toolbar, scrollable content, address and comment rows,
 * summary row, finish button, loader and empty-state view. inflate builds the layout detached from
 * parent, attaches it only on request, and delegates to bind. bind looks up all eight IDs in order
 * and throws NullPointerException on the first missing one, so a constructed instance never holds
 * a null view field.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.ui.view.LoaderView;
import ru.sysavik.cosmetic.base.ui.view.LoadingMaterialButton;
import ru.sysavik.cosmetic.base.ui.view.SimpleOrderListItemView;
import ru.sysavik.cosmetic.base.ui.view.SummaryOrderListItemView;
import ru.sysavik.cosmetic.base.ui.view.Toolbar;
import ru.sysavik.cosmetic.base.ui.view.zeroscreen.ZeroScreenView;

/** View binding of layout/fragment_checkout, written as the generated ones are. */
public final class FragmentCheckoutBinding implements ViewBinding {

    /**
     * Root of the inflated tree, returned by getRoot. Because bind casts it, the layout's top
     * element must be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final NestedScrollView layoutContent;
    public final SimpleOrderListItemView viewAddress;
    public final SimpleOrderListItemView viewComment;
    public final SummaryOrderListItemView viewSummary;
    public final LoadingMaterialButton btnFinish;
    public final LoaderView vLoading;
    public final ZeroScreenView vZeroScreen;

    public FragmentCheckoutBinding(ConstraintLayout rootView, Toolbar toolbar, NestedScrollView layoutContent, SimpleOrderListItemView viewAddress, SimpleOrderListItemView viewComment, SummaryOrderListItemView viewSummary, LoadingMaterialButton btnFinish, LoaderView vLoading, ZeroScreenView vZeroScreen) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.layoutContent = layoutContent;
        this.viewAddress = viewAddress;
        this.viewComment = viewComment;
        this.viewSummary = viewSummary;
        this.btnFinish = btnFinish;
        this.vLoading = vLoading;
        this.vZeroScreen = vZeroScreen;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCheckoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets false, so it never attaches the view. parent, if given, only supplies
        // layout params, and addView below does the attaching, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCheckoutBinding bind(View root) {
        // Checks stop at the first null. If layoutContent and btnFinish are both absent, the
        // message names layoutContent and later lookups never run.
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        if (toolbar == null) {
            // getResourceName converts the ID to package:type/name, so the message names the view
            // rather than a raw number.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.toolbar));
        }
        NestedScrollView layoutContent = root.findViewById(R.id.layoutContent);
        if (layoutContent == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.layoutContent));
        }
        // viewAddress and viewComment are both SimpleOrderListItemView, so swapping their IDs
        // would bind each to the other's view with no error. Only the two IDs tell them apart.
        SimpleOrderListItemView viewAddress = root.findViewById(R.id.viewAddress);
        if (viewAddress == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.viewAddress));
        }
        SimpleOrderListItemView viewComment = root.findViewById(R.id.viewComment);
        if (viewComment == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.viewComment));
        }
        SummaryOrderListItemView viewSummary = root.findViewById(R.id.viewSummary);
        if (viewSummary == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.viewSummary));
        }
        LoadingMaterialButton btnFinish = root.findViewById(R.id.btnFinish);
        if (btnFinish == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btnFinish));
        }
        LoaderView vLoading = root.findViewById(R.id.vLoading);
        if (vLoading == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.vLoading));
        }
        ZeroScreenView vZeroScreen = root.findViewById(R.id.vZeroScreen);
        if (vZeroScreen == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.vZeroScreen));
        }
        // Reached only after all eight checks pass, so every field of the result is non-null.
        return new FragmentCheckoutBinding((ConstraintLayout) root, toolbar, layoutContent, viewAddress, viewComment, viewSummary, btnFinish, vLoading, vZeroScreen);
    }
}
