/*
 * Binds the main screen's views: a toolbar container, a search text view, the content list, a
 * constraint Group, a loader and an empty-state view. inflate creates the layout without
 * attaching, adds it to parent when asked, and passes it to bind. bind resolves the six IDs and
 * hands them to the private constructor.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.ui.view.LoaderView;
import ru.sysavik.cosmetic.base.ui.view.zeroscreen.ZeroScreenView;

/** View binding of layout/fragment_main_screen, written as the generated ones are. */
public final class FragmentMainScreenBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final FrameLayout layoutToolbar;
    public final TextView tvSearch;
    public final RecyclerView rvContent;
    /**
     * A ConstraintLayout Group applies its visibility to all the views it references, so changing
     * it affects each of them rather than one.
     */
    public final Group groupContent;
    public final LoaderView viewLoader;
    public final ZeroScreenView vZeroScreen;

    private FragmentMainScreenBinding(ConstraintLayout rootView, FrameLayout layoutToolbar,
            TextView tvSearch, RecyclerView rvContent, Group groupContent, LoaderView viewLoader,
            ZeroScreenView vZeroScreen) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.tvSearch = tvSearch;
        this.rvContent = rvContent;
        this.groupContent = groupContent;
        this.viewLoader = viewLoader;
        this.vZeroScreen = vZeroScreen;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentMainScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only. Attaching happens in addView below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_main_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMainScreenBinding bind(View root) {
        // Each lookup is inferred to its parameter type, so a view of another class under any of
        // the six IDs throws ClassCastException. The root must be a ConstraintLayout.
        return new FragmentMainScreenBinding((ConstraintLayout) root,
                root.findViewById(R.id.layoutToolbar), root.findViewById(R.id.tvSearch),
                root.findViewById(R.id.rvContent), root.findViewById(R.id.groupContent),
                root.findViewById(R.id.viewLoader), root.findViewById(R.id.vZeroScreen));
    }
}
