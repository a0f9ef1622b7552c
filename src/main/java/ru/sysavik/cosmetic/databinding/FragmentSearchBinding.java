/*
 * Binds the search screen. Its toolbar field is a LinearLayout rather than the app's Toolbar view,
 * and it sits alongside a back icon, a TextInputLayout, a TextInputEditText, a results list, a
 * loader and a zero screen. Both inflate overloads funnel into bind, which fetches each child once
 * by id.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.ui.view.LoaderView;
import ru.sysavik.cosmetic.base.ui.view.zeroscreen.ZeroScreenView;

/** View binding of layout/fragment_search, written as the generated ones are. */
public final class FragmentSearchBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    /**
     * Unlike the toolbar fields of the other screen bindings here, this one is a plain
     * LinearLayout, so Toolbar methods are not available on it.
     */
    public final LinearLayout toolbar;
    public final ImageView ivBack;
    public final TextInputLayout tilSearch;
    /**
     * tilSearch and etSearchInput are each fetched from the root by their own ids. The edit text
     * is not obtained through the input layout.
     */
    public final TextInputEditText etSearchInput;
    public final RecyclerView rvContent;
    public final LoaderView viewLoader;
    public final ZeroScreenView vZeroScreen;

    private FragmentSearchBinding(ConstraintLayout rootView, LinearLayout toolbar, ImageView ivBack, TextInputLayout tilSearch, TextInputEditText etSearchInput, RecyclerView rvContent, LoaderView viewLoader, ZeroScreenView vZeroScreen) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ivBack = ivBack;
        this.tilSearch = tilSearch;
        this.etSearchInput = etSearchInput;
        this.rvContent = rvContent;
        this.viewLoader = viewLoader;
        this.vZeroScreen = vZeroScreen;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater) {
        // With a null parent and a false flag, the root is created unattached and without
        // container layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSearchBinding bind(View root) {
        // A root that isn't a ConstraintLayout throws ClassCastException. A missing id gives a
        // null field.
        return new FragmentSearchBinding((ConstraintLayout) root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.ivBack),
                root.findViewById(R.id.tilSearch),
                root.findViewById(R.id.etSearchInput),
                root.findViewById(R.id.rvContent),
                root.findViewById(R.id.viewLoader),
                root.findViewById(R.id.vZeroScreen));
    }
}
