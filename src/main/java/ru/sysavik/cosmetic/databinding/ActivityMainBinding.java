/*
 * Binds the main activity's layout: a CoordinatorLayout root holding a container frame and an
 * anchor view. inflate builds a detached tree and bind wraps it.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;

/** View binding of layout/activity_main, written as the generated ones are. */
public final class ActivityMainBinding implements ViewBinding {

    public final CoordinatorLayout layoutRoot;
    public final FrameLayout container;
    public final View anchor;

    private ActivityMainBinding(CoordinatorLayout layoutRoot, FrameLayout container, View anchor) {
        this.layoutRoot = layoutRoot;
        this.container = container;
        this.anchor = anchor;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return layoutRoot;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from a parent and is attached nowhere; the
        // caller attaches the returned root itself.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static ActivityMainBinding bind(View root) {
        // The cast throws ClassCastException if the root is not a CoordinatorLayout; container and
        // anchor are found anywhere below the root.
        return new ActivityMainBinding((CoordinatorLayout) root,
                root.findViewById(R.id.container), root.findViewById(R.id.anchor));
    }
}
