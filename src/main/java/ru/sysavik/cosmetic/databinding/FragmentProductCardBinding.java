/*
 * Binds the product card layout and nests a second binding for its content block. bind looks up
 * the toolbar, total button, loader and zero screen directly. It hands the view found under
 * layoutContent to LayoutProductCardContentBinding.bind, so that block's children are reached
 * through layoutContent's own fields.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.ui.view.LoaderView;
import ru.sysavik.cosmetic.base.ui.view.Toolbar;
import ru.sysavik.cosmetic.base.ui.view.totalbutton.TotalButton;
import ru.sysavik.cosmetic.base.ui.view.zeroscreen.ZeroScreenView;

/** View binding of layout/fragment_product_card, written as the generated ones are. */
public final class FragmentProductCardBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    /**
     * Holds a binding, not a View. The included block's views are reached through it.
     */
    public final LayoutProductCardContentBinding layoutContent;
    public final TotalButton btnTotal;
    public final LoaderView viewLoader;
    public final ZeroScreenView vZeroScreen;

    private FragmentProductCardBinding(ConstraintLayout rootView, Toolbar toolbar, LayoutProductCardContentBinding layoutContent, TotalButton btnTotal, LoaderView viewLoader, ZeroScreenView vZeroScreen) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.layoutContent = layoutContent;
        this.btnTotal = btnTotal;
        this.viewLoader = viewLoader;
        this.vZeroScreen = vZeroScreen;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentProductCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProductCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view. addView below does, and it needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_product_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProductCardBinding bind(View root) {
        return new FragmentProductCardBinding((ConstraintLayout) root,
                root.findViewById(R.id.toolbar),
                LayoutProductCardContentBinding.bind(root.findViewById(R.id.layoutContent)),
                root.findViewById(R.id.btnTotal),
                root.findViewById(R.id.viewLoader),
                root.findViewById(R.id.vZeroScreen));
    }
}
