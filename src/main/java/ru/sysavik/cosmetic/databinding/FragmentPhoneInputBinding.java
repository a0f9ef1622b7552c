/*
 * Builds the phone number entry screen's binding: a request-code button, a phone field, an ads
 * switch, a toolbar, a terms text and an overlay loader. The view is created through inflate or
 * adopted through bind, and bind fetches each child once so the screen works with these final
 * fields. The constructor is public, so a binding can also be assembled from views the caller
 * already holds, with no lookup.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.ui.view.InputFieldView;
import ru.sysavik.cosmetic.base.ui.view.LoadingMaterialButton;
import ru.sysavik.cosmetic.base.ui.view.OverlayLoaderView;
import ru.sysavik.cosmetic.base.ui.view.Switch;
import ru.sysavik.cosmetic.base.ui.view.Toolbar;

/** View binding of layout/fragment_phone_input, written as the generated ones are. */
public final class FragmentPhoneInputBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final LoadingMaterialButton btnRequestCode;
    public final InputFieldView ifvPhone;
    /**
     * Switch is the app's own view class from base.ui.view, not android.widget.Switch.
     */
    public final Switch switchAds;
    public final Toolbar toolbar;
    public final TextView tvTermsOfUse;
    public final OverlayLoaderView viewOverlayLoader;

    public FragmentPhoneInputBinding(ConstraintLayout rootView, LoadingMaterialButton btnRequestCode,
            InputFieldView ifvPhone, Switch switchAds, Toolbar toolbar, TextView tvTermsOfUse,
            OverlayLoaderView viewOverlayLoader) {
        this.rootView = rootView;
        this.btnRequestCode = btnRequestCode;
        this.ifvPhone = ifvPhone;
        this.switchAds = switchAds;
        this.toolbar = toolbar;
        this.tvTermsOfUse = tvTermsOfUse;
        this.viewOverlayLoader = viewOverlayLoader;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPhoneInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPhoneInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below, not by the inflater. With a null parent the flag
        // must be false.
        View root = inflater.inflate(R.layout.fragment_phone_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPhoneInputBinding bind(View root) {
        // A root that isn't a ConstraintLayout throws ClassCastException. An id absent from the
        // layout leaves that field null.
        return new FragmentPhoneInputBinding((ConstraintLayout) root,
                root.findViewById(R.id.btnRequestCode), root.findViewById(R.id.ifvPhone),
                root.findViewById(R.id.switchAds), root.findViewById(R.id.toolbar),
                root.findViewById(R.id.tvTermsOfUse), root.findViewById(R.id.viewOverlayLoader));
    }
}
