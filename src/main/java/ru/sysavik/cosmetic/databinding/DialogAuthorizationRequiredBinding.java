/*
 * Binds the authorization-required dialog: a LinearLayout root and its auth button. inflate builds
 * the view, adds it to the parent when asked, and then bind checks the button and wraps the root.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import ru.sysavik.cosmetic.R;

/** View binding of layout/dialog_authorization_required, written as the generated ones are. */
public final class DialogAuthorizationRequiredBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final MaterialButton btnAuth;

    private DialogAuthorizationRequiredBinding(LinearLayout rootView, MaterialButton btnAuth) {
        this.rootView = rootView;
        this.btnAuth = btnAuth;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogAuthorizationRequiredBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the root take its layout params from parent
        // while inflate still returns the root itself; when attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.dialog_authorization_required, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogAuthorizationRequiredBinding bind(View root) {
        MaterialButton btnAuth = root.findViewById(R.id.btnAuth);
        // btnAuth is required: a missing button fails here with a NullPointerException that names
        // its resource, not later at first use.
        if (btnAuth == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btnAuth));
        }
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new DialogAuthorizationRequiredBinding((LinearLayout) root, btnAuth);
    }
}
