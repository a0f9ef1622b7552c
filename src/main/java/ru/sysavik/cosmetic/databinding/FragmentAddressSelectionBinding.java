/*
 * Gives the address selection screen typed access to its toolbar, address input, suggestion list
 * and empty-state view. inflate creates the layout without attaching and passes it to bind. bind
 * looks up each ID in turn and throws on the first one missing, so every field of a built instance
 * is non-null.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.ui.view.InputFieldView;
import ru.sysavik.cosmetic.base.ui.view.Toolbar;
import ru.sysavik.cosmetic.base.ui.view.zeroscreen.ZeroScreenView;

/** View binding of layout/fragment_address_selection, written as the generated ones are. */
public final class FragmentAddressSelectionBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final InputFieldView ifvAddress;
    public final RecyclerView rvSuggests;
    public final ZeroScreenView vZeroScreen;

    public FragmentAddressSelectionBinding(ConstraintLayout rootView, Toolbar toolbar, InputFieldView ifvAddress, RecyclerView rvSuggests, ZeroScreenView vZeroScreen) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ifvAddress = ifvAddress;
        this.rvSuggests = rvSuggests;
        this.vZeroScreen = vZeroScreen;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAddressSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below rather than the inflater. Here parent is used only
        // for layout params, and it must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_address_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAddressSelectionBinding bind(View root) {
        // Lookups run in the order toolbar, ifvAddress, rvSuggests, vZeroScreen. If rvSuggests and
        // vZeroScreen are both missing, the exception names rvSuggests and the last lookup never
        // runs.
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        if (toolbar == null) {
            // getResourceName maps the ID to its package:type/name form, so the message carries a
            // readable name instead of a raw number.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.toolbar));
        }
        InputFieldView ifvAddress = root.findViewById(R.id.ifvAddress);
        if (ifvAddress == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ifvAddress));
        }
        RecyclerView rvSuggests = root.findViewById(R.id.rvSuggests);
        if (rvSuggests == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.rvSuggests));
        }
        ZeroScreenView vZeroScreen = root.findViewById(R.id.vZeroScreen);
        if (vZeroScreen == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.vZeroScreen));
        }
        // The cast requires the layout's root element to be a ConstraintLayout; any other type
        // throws ClassCastException.
        return new FragmentAddressSelectionBinding((ConstraintLayout) root, toolbar, ifvAddress, rvSuggests, vZeroScreen);
    }
}
