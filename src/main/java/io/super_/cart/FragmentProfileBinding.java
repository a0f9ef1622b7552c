/*
 * Holds the profile screen's constraint root, content list and logout text as fields. It neither
 * inflates nor looks up views: its public constructor takes all three already found.
 */
package io.super_.cart;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/fragment_profile, built by ProfileBindingFactory once it has found the views. */
public final class FragmentProfileBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final RecyclerView rvContent;
    public final TextView tvLogout;

    public FragmentProfileBinding(ConstraintLayout rootView, RecyclerView rvContent, TextView tvLogout) {
        this.rootView = rootView;
        this.rvContent = rvContent;
        this.tvLogout = tvLogout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
