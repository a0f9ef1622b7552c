/*
 * Collects the cart screen's views into one object: the total button, checkout container, list,
 * warning text, loader and empty-state view. Either inflate overload ends in bind, which resolves
 * every ID in a fixed order and throws NullPointerException naming the first one it cannot find.
 * The one-argument inflate produces a detached tree with no parent to supply layout params. The
 * three-argument form lets a parent supply them and can optionally attach the view.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.ui.view.LoaderView;
import ru.sysavik.cosmetic.base.ui.view.Toolbar;
import ru.sysavik.cosmetic.base.ui.view.zeroscreen.ZeroScreenView;
import ru.sysavik.cosmetic.feature.cart.ui.CartTotalButton;

/** View binding of layout/fragment_cart, written as the generated ones are. */
public final class FragmentCartBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final CartTotalButton btnTotal;
    public final LinearLayout llButtonCheckoutContainer;
    public final RecyclerView rvContent;
    public final Toolbar toolbar;
    public final TextView tvCartWarningMessage;
    public final LoaderView vLoading;
    public final ZeroScreenView vZeroScreen;

    public FragmentCartBinding(ConstraintLayout rootView, CartTotalButton btnTotal, LinearLayout llButtonCheckoutContainer, RecyclerView rvContent, Toolbar toolbar, TextView tvCartWarningMessage, LoaderView vLoading, ZeroScreenView vZeroScreen) {
        this.rootView = rootView;
        this.btnTotal = btnTotal;
        this.llButtonCheckoutContainer = llButtonCheckoutContainer;
        this.rvContent = rvContent;
        this.toolbar = toolbar;
        this.tvCartWarningMessage = tvCartWarningMessage;
        this.vLoading = vLoading;
        this.vZeroScreen = vZeroScreen;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and false, so the attach branch is skipped and addView never
     * sees a null parent.
     */
    public static FragmentCartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False here means the inflater never attaches. When parent is non-null it only supplies
        // layout params, and attaching happens in the branch below.
        View root = inflater.inflate(R.layout.fragment_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCartBinding bind(View root) {
        // The order of lookups only affects which error is reported: the first null stops bind. A
        // layout missing both btnTotal and toolbar reports btnTotal.
        CartTotalButton btnTotal = root.findViewById(R.id.btnTotal);
        if (btnTotal == null) {
            // getResourceName maps the ID to its package:type/name form, giving a readable name in
            // the message instead of a number.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btnTotal));
        }
        LinearLayout llButtonCheckoutContainer = root.findViewById(R.id.llButtonCheckoutContainer);
        if (llButtonCheckoutContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.llButtonCheckoutContainer));
        }
        RecyclerView rvContent = root.findViewById(R.id.rvContent);
        if (rvContent == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.rvContent));
        }
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.toolbar));
        }
        TextView tvCartWarningMessage = root.findViewById(R.id.tvCartWarningMessage);
        if (tvCartWarningMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvCartWarningMessage));
        }
        LoaderView vLoading = root.findViewById(R.id.vLoading);
        if (vLoading == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.vLoading));
        }
        ZeroScreenView vZeroScreen = root.findViewById(R.id.vZeroScreen);
        if (vZeroScreen == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.vZeroScreen));
        }
        // Only reached after all seven non-null checks, so every public field of the result is
        // non-null. The cast still fails if the root is not a ConstraintLayout.
        return new FragmentCartBinding((ConstraintLayout) root, btnTotal, llButtonCheckoutContainer, rvContent, toolbar, tvCartWarningMessage, vLoading, vZeroScreen);
    }
}
