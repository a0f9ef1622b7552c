/*
 * Wraps the inflated about-app layout. inflate builds the view tree and hands it to bind, which
 * looks up the toolbar and three text views by ID and stores them in final fields next to the
 * root. Callers then reach the child views through these fields and the root through getRoot.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.ui.view.Toolbar;

/** View binding of layout/fragment_about_app, written as the generated ones are. */
public final class FragmentAboutAppBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final TextView tvAppInfo;
    public final TextView tvPolicy;
    public final TextView tvUserAgreement;

    private FragmentAboutAppBinding(ConstraintLayout rootView, Toolbar toolbar, TextView tvAppInfo,
            TextView tvPolicy, TextView tvUserAgreement) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvAppInfo = tvAppInfo;
        this.tvPolicy = tvPolicy;
        this.tvUserAgreement = tvUserAgreement;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAboutAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from parent without
        // attaching the view. The optional addView below does the attaching, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_about_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAboutAppBinding bind(View root) {
        return new FragmentAboutAppBinding((ConstraintLayout) root, root.findViewById(R.id.toolbar),
                root.findViewById(R.id.tvAppInfo), root.findViewById(R.id.tvPolicy),
                root.findViewById(R.id.tvUserAgreement));
    }
}
