/*
 * Binds the help screen. inflate creates the layout detached and optionally adds it to parent.
 * bind then stores the root, the toolbar and the text views tvCallSupport and tvEmail in final
 * fields.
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

/** View binding of layout/fragment_help, written as the generated ones are. */
public final class FragmentHelpBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final TextView tvCallSupport;
    public final TextView tvEmail;

    private FragmentHelpBinding(ConstraintLayout rootView, Toolbar toolbar, TextView tvCallSupport, TextView tvEmail) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvCallSupport = tvCallSupport;
        this.tvEmail = tvEmail;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attaching to addView below, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHelpBinding bind(View root) {
        // Both text view lookups are cast to TextView by generic inference, so another view class
        // under either ID throws ClassCastException.
        return new FragmentHelpBinding((ConstraintLayout) root, root.findViewById(R.id.toolbar),
                root.findViewById(R.id.tvCallSupport), root.findViewById(R.id.tvEmail));
    }
}
