/*
 * Holds typed references to the views of the address details form: the toolbar, five input fields
 * and a done button. inflate creates the layout detached and hands it to bind. bind resolves every
 * ID in a fixed order and throws instead of building the object if any is absent. Once built,
 * every public field is non-null, so callers can use them without checks.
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

/** View binding of layout/fragment_address_details, written as the generated ones are. */
public final class FragmentAddressDetailsBinding implements ViewBinding {

    /**
     * The inflated top-level view. bind casts it to ConstraintLayout, so a layout with another
     * root type fails there with ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final InputFieldView ifvAddress;
    public final InputFieldView ifvFlat;
    public final InputFieldView ifvEntrance;
    public final InputFieldView ifvFloor;
    public final InputFieldView ifvIntercom;
    public final MaterialButton btnDone;

    public FragmentAddressDetailsBinding(ConstraintLayout rootView, Toolbar toolbar, InputFieldView ifvAddress, InputFieldView ifvFlat, InputFieldView ifvEntrance, InputFieldView ifvFloor, InputFieldView ifvIntercom, MaterialButton btnDone) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ifvAddress = ifvAddress;
        this.ifvFlat = ifvFlat;
        this.ifvEntrance = ifvEntrance;
        this.ifvFloor = ifvFloor;
        this.ifvIntercom = ifvIntercom;
        this.btnDone = btnDone;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAddressDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The third argument false keeps the inflater from attaching, but parent still supplies
        // the layout params. Attaching happens only through addView below, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_address_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAddressDetailsBinding bind(View root) {
        // Each lookup is followed by a null check that throws before the next lookup runs, so only
        // the first missing ID in this order is reported. With both ifvFlat and ifvFloor absent,
        // the message names ifvFlat.
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        if (toolbar == null) {
            // getResourceName turns the numeric ID back into its package:type/name form, so the
            // message shows which view is absent.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.toolbar));
        }
        InputFieldView ifvAddress = root.findViewById(R.id.ifvAddress);
        if (ifvAddress == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ifvAddress));
        }
        InputFieldView ifvFlat = root.findViewById(R.id.ifvFlat);
        if (ifvFlat == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ifvFlat));
        }
        InputFieldView ifvEntrance = root.findViewById(R.id.ifvEntrance);
        if (ifvEntrance == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ifvEntrance));
        }
        InputFieldView ifvFloor = root.findViewById(R.id.ifvFloor);
        if (ifvFloor == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ifvFloor));
        }
        InputFieldView ifvIntercom = root.findViewById(R.id.ifvIntercom);
        if (ifvIntercom == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ifvIntercom));
        }
        MaterialButton btnDone = root.findViewById(R.id.btnDone);
        if (btnDone == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btnDone));
        }
        // Reached only when all seven lookups succeeded; the cast to ConstraintLayout is the last
        // check.
        return new FragmentAddressDetailsBinding((ConstraintLayout) root, toolbar, ifvAddress, ifvFlat, ifvEntrance, ifvFloor, ifvIntercom, btnDone);
    }
}
