/*
 * Binds the promocode dialog: a FrameLayout root, the content column, the promocode input field
 * and the loading button. inflate builds the view and adds it to the parent when asked, and bind
 * casts the root once and wraps its children.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.ui.view.InputFieldView;
import ru.sysavik.cosmetic.base.ui.view.LoadingMaterialButton;

/** View binding of layout/dialog_promocode, written as the generated ones are. */
public final class DialogPromocodeBinding implements ViewBinding {

    /**
     * root backs getRoot; bind passes the same frame for rootView, so both fields refer to one
     * view.
     */
    private final FrameLayout root;
    public final LoadingMaterialButton btnPromocode;
    public final InputFieldView ifvPromocode;
    public final LinearLayout rootContentPromocode;
    public final FrameLayout rootView;

    /**
     * The constructor is public and checks nothing, so callers may pass views they already hold.
     */
    public DialogPromocodeBinding(FrameLayout root, LoadingMaterialButton btnPromocode, InputFieldView ifvPromocode,
            LinearLayout rootContentPromocode, FrameLayout rootView) {
        this.root = root;
        this.btnPromocode = btnPromocode;
        this.ifvPromocode = ifvPromocode;
        this.rootContentPromocode = rootContentPromocode;
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static DialogPromocodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens below when asked, and then
        // parent must not be null.
        View root = inflater.inflate(R.layout.dialog_promocode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPromocodeBinding bind(View root) {
        // One cast serves both root fields; a root that is not a FrameLayout throws
        // ClassCastException here.
        FrameLayout frame = (FrameLayout) root;
        // The three children are found anywhere below the root; a missing one leaves its field
        // null.
        return new DialogPromocodeBinding(frame, root.findViewById(R.id.btnPromocode), root.findViewById(R.id.ifvPromocode),
                root.findViewById(R.id.rootContentPromocode), frame);
    }
}
