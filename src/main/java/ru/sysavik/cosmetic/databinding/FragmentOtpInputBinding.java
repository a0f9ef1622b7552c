/*
 * Turns the one-time-code input layout into an object holding its retry button, code field,
 * toolbar, error and subtitle texts and overlay loader. An instance comes from one of the inflate
 * overloads, or from bind on a view already inflated elsewhere. Each child is looked up once and
 * kept in a final field for the life of the binding.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.ui.view.EditTextOTP;
import ru.sysavik.cosmetic.base.ui.view.OverlayLoaderView;
import ru.sysavik.cosmetic.base.ui.view.Toolbar;

/** View binding of layout/fragment_otp_input, written as the generated ones are. */
public final class FragmentOtpInputBinding implements ViewBinding {

    /**
     * The root is exposed both as this public field and through getRoot.
     */
    public final ConstraintLayout rootView;
    public final MaterialButton btnRetry;
    public final EditTextOTP etOtp;
    public final Toolbar toolbar;
    public final TextView tvError;
    public final TextView tvSubtitle;
    public final OverlayLoaderView viewOverlayLoader;

    private FragmentOtpInputBinding(ConstraintLayout rootView, MaterialButton btnRetry, EditTextOTP etOtp,
            Toolbar toolbar, TextView tvError, TextView tvSubtitle, OverlayLoaderView viewOverlayLoader) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.etOtp = etOtp;
        this.toolbar = toolbar;
        this.tvError = tvError;
        this.tvSubtitle = tvSubtitle;
        this.viewOverlayLoader = viewOverlayLoader;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentOtpInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOtpInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards lets the parent supply layout params
        // without the inflater attaching the view. With attachToParent true the parent must not be
        // null.
        View root = inflater.inflate(R.layout.fragment_otp_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOtpInputBinding bind(View root) {
        // Each findViewById result is cast at this call to its parameter type. A view of another
        // class under one of these ids throws ClassCastException, and an absent id gives a null
        // field.
        return new FragmentOtpInputBinding((ConstraintLayout) root,
                root.findViewById(R.id.btnRetry), root.findViewById(R.id.etOtp),
                root.findViewById(R.id.toolbar), root.findViewById(R.id.tvError),
                root.findViewById(R.id.tvSubtitle), root.findViewById(R.id.viewOverlayLoader));
    }
}
