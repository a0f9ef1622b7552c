/*
 * Binds the registration form: a done button, birthday, email and name fields, a LinearLayout
 * container, a toolbar, a terms text and an overlay loader. Instances come from inflate, which
 * always inflates unattached and then adds the root to the parent when asked, or from bind on a
 * view inflated elsewhere. The constructor is public and takes the views directly, so a caller can
 * build a binding without any lookup.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.ui.view.InputFieldView;
import ru.sysavik.cosmetic.base.ui.view.LoadingMaterialButton;
import ru.sysavik.cosmetic.base.ui.view.OverlayLoaderView;
import ru.sysavik.cosmetic.base.ui.view.Toolbar;

/** View binding of layout/fragment_registration, written as the generated ones are. */
public final class FragmentRegistrationBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final LoadingMaterialButton btnDone;
    /**
     * ifvBirthday, ifvEmail and ifvName are all InputFieldView, so their argument order in bind is
     * checked only by position, never by type.
     */
    public final InputFieldView ifvBirthday;
    public final InputFieldView ifvEmail;
    public final InputFieldView ifvName;
    public final LinearLayout layoutContainer;
    public final Toolbar toolbar;
    public final TextView tvTermsOfUse;
    public final OverlayLoaderView viewOverlayLoader;

    public FragmentRegistrationBinding(ConstraintLayout rootView, LoadingMaterialButton btnDone,
            InputFieldView ifvBirthday, InputFieldView ifvEmail, InputFieldView ifvName,
            LinearLayout layoutContainer, Toolbar toolbar, TextView tvTermsOfUse,
            OverlayLoaderView viewOverlayLoader) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.ifvBirthday = ifvBirthday;
        this.ifvEmail = ifvEmail;
        this.ifvName = ifvName;
        this.layoutContainer = layoutContainer;
        this.toolbar = toolbar;
        this.tvTermsOfUse = tvTermsOfUse;
        this.viewOverlayLoader = viewOverlayLoader;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentRegistrationBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    public static FragmentRegistrationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_registration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRegistrationBinding bind(View root) {
        // A root other than a ConstraintLayout throws ClassCastException. An id missing from the
        // layout leaves its field null rather than failing.
        return new FragmentRegistrationBinding((ConstraintLayout) root,
                root.findViewById(R.id.btnDone), root.findViewById(R.id.ifvBirthday),
                root.findViewById(R.id.ifvEmail), root.findViewById(R.id.ifvName),
                root.findViewById(R.id.layoutContainer), root.findViewById(R.id.toolbar),
                root.findViewById(R.id.tvTermsOfUse), root.findViewById(R.id.viewOverlayLoader));
    }
}
