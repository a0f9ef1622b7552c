/*
 * Inflates or wraps the order list screen and gives typed access to its list, toolbar, loader and
 * zero-screen views. Both inflate overloads end in bind, which looks up every child once, so
 * callers read these fields instead of calling findViewById themselves.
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

/** View binding of layout/fragment_order_list, written as the generated ones are. */
public final class FragmentOrderListBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final RecyclerView rvContent;
    public final Toolbar toolbar;
    public final LoaderView vLoading;
    public final ZeroScreenView vZeroScreen;

    private FragmentOrderListBinding(ConstraintLayout rootView, RecyclerView rvContent, Toolbar toolbar, LoaderView vLoading, ZeroScreenView vZeroScreen) {
        this.rootView = rootView;
        this.rvContent = rvContent;
        this.toolbar = toolbar;
        this.vLoading = vLoading;
        this.vZeroScreen = vZeroScreen;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root gets no layout params from a container and is not attached
     * anywhere.
     */
    public static FragmentOrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOrderListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view. addView below attaches it when asked, and a true
        // flag with a null parent fails there.
        View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOrderListBinding bind(View root) {
        // The root must be a ConstraintLayout or the cast throws. An id missing from the layout
        // leaves its field null.
        return new FragmentOrderListBinding((ConstraintLayout) root,
                root.findViewById(R.id.rvContent),
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.vLoading),
                root.findViewById(R.id.vZeroScreen));
    }
}
