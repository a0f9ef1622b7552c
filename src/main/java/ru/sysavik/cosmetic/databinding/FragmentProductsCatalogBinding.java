/*
 * Wraps the products catalog layout and gives typed access to a ConstraintLayout toolbar
 * container, the toolbar, two RecyclerViews for chips and content, a loader and a zero screen.
 * Only the three-argument inflate exists. It inflates unattached, adds the root to the parent when
 * asked, then binds.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.ui.view.LoaderView;
import ru.sysavik.cosmetic.base.ui.view.Toolbar;
import ru.sysavik.cosmetic.base.ui.view.zeroscreen.ZeroScreenView;

/** View binding of layout/fragment_products_catalog, written as the generated ones are. */
public final class FragmentProductsCatalogBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final ConstraintLayout clToolbar;
    public final Toolbar toolbar;
    /**
     * rvChips and rvContent share a type, so swapping their ids in bind would compile and put each
     * list where the other is expected.
     */
    public final RecyclerView rvChips;
    public final RecyclerView rvContent;
    public final LoaderView vLoading;
    public final ZeroScreenView vZeroScreen;

    private FragmentProductsCatalogBinding(ConstraintLayout rootView, ConstraintLayout clToolbar, Toolbar toolbar,
            RecyclerView rvChips, RecyclerView rvContent, LoaderView vLoading, ZeroScreenView vZeroScreen) {
        this.rootView = rootView;
        this.clToolbar = clToolbar;
        this.toolbar = toolbar;
        this.rvChips = rvChips;
        this.rvContent = rvContent;
        this.vLoading = vLoading;
        this.vZeroScreen = vZeroScreen;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentProductsCatalogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false gives the root the parent's layout params without
        // attaching it. A true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_products_catalog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProductsCatalogBinding bind(View root) {
        // Each lookup is cast at this call to its parameter type. A view of the wrong class throws
        // ClassCastException, and a missing id yields null.
        return new FragmentProductsCatalogBinding((ConstraintLayout) root, root.findViewById(R.id.clToolbar),
                root.findViewById(R.id.toolbar), root.findViewById(R.id.rvChips), root.findViewById(R.id.rvContent),
                root.findViewById(R.id.vLoading), root.findViewById(R.id.vZeroScreen));
    }
}
