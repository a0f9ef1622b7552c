/*
 * Inflates the input field layout into a given parent and binds its TextInputEditText and
 * TextInputLayout. The layout's views are attached to the parent and then looked up from it, so
 * getRoot returns the parent itself.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ru.sysavik.cosmetic.R;

/** View binding of layout/view_input_field (a merge layout), written as the generated ones are. */
public final class ViewInputFieldBinding implements ViewBinding {

    private final View rootView;
    public final TextInputEditText etInput;
    public final TextInputLayout tilInput;

    private ViewInputFieldBinding(View rootView, TextInputEditText etInput, TextInputLayout tilInput) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.tilInput = tilInput;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewInputFieldBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The layout is attached to the parent, so a null parent is refused at once with "parent"
        // as the message.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_input_field, parent);
        return bind(parent);
    }

    public static ViewInputFieldBinding bind(View root) {
        // Neither lookup is checked, so a root without one of the ids gives a binding whose field
        // is null.
        return new ViewInputFieldBinding(root, root.findViewById(R.id.etInput), root.findViewById(R.id.tilInput));
    }
}
