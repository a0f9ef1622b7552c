/*
 * Gives the child catalog screen typed access to its toolbar, list, loader and empty-state view,
 * stored in final fields beside the root. inflate creates the layout unattached, adds it to parent
 * when asked, and passes it to bind. bind fills the private constructor from four ID lookups.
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

/** View binding of layout/fragment_child_catalog, written as the generated ones are. */
public final class FragmentChildCatalogBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final RecyclerView rvContent;
    public final LoaderView vLoading;
    public final ZeroScreenView vZeroScreen;

    private FragmentChildCatalogBinding(ConstraintLayout rootView, Toolbar toolbar, RecyclerView rvContent,
            LoaderView vLoading, ZeroScreenView vZeroScreen) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.rvContent = rvContent;
        this.vLoading = vLoading;
        this.vZeroScreen = vZeroScreen;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentChildCatalogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attaching happens through addView below, so parent
        // must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_child_catalog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentChildCatalogBinding bind(View root) {
        // Each lookup is inferred to the matching parameter type, so a view of another class under
        // an ID throws ClassCastException. The root must be a ConstraintLayout.
        return new FragmentChildCatalogBinding((ConstraintLayout) root, root.findViewById(R.id.toolbar),
                root.findViewById(R.id.rvContent), root.findViewById(R.id.vLoading),
                root.findViewById(R.id.vZeroScreen));
    }
}
