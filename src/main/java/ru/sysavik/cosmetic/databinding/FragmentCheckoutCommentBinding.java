/*
 * Binds the checkout comment screen's toolbar, comment input and done button. inflate creates the
 * layout unattached and calls bind. bind looks up the three IDs in order and throws
 * NullPointerException naming the first missing one, so all fields of a built instance are
 * non-null.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.ui.view.InputFieldView;
import ru.sysavik.cosmetic.base.ui.view.Toolbar;

/** View binding of layout/fragment_checkout_comment, written as the generated ones are. */
public final class FragmentCheckoutCommentBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final InputFieldView ifvComment;
    public final MaterialButton btnDone;

    public FragmentCheckoutCommentBinding(ConstraintLayout rootView, Toolbar toolbar, InputFieldView ifvComment, MaterialButton btnDone) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ifvComment = ifvComment;
        this.btnDone = btnDone;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCheckoutCommentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below, not by the inflater, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_checkout_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCheckoutCommentBinding bind(View root) {
        // If both ifvComment and btnDone are missing, only ifvComment is reported, since the throw
        // ends bind before the next lookup.
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        if (toolbar == null) {
            // getResourceName gives the ID's package:type/name form, so the message shows which
            // view is absent.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.toolbar));
        }
        InputFieldView ifvComment = root.findViewById(R.id.ifvComment);
        if (ifvComment == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ifvComment));
        }
        MaterialButton btnDone = root.findViewById(R.id.btnDone);
        if (btnDone == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btnDone));
        }
        // The cast requires the root element of fragment_checkout_comment to be a
        // ConstraintLayout, otherwise it throws ClassCastException.
        return new FragmentCheckoutCommentBinding((ConstraintLayout) root, toolbar, ifvComment, btnDone);
    }
}
