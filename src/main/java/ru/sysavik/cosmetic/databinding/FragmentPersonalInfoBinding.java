/*
 * Binds the personal info layout: five input fields, a scroll container, a toolbar, delete-account
 * and save texts, a loader and a zero screen. Only the three-argument inflate is offered, so the
 * caller always passes a parent (or null with attachToParent false) and decides whether the view
 * is attached. inflate delegates to bind, which resolves all eleven children by id in one pass and
 * stores them in final fields.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.ui.view.InputFieldView;
import ru.sysavik.cosmetic.base.ui.view.LoaderView;
import ru.sysavik.cosmetic.base.ui.view.Toolbar;
import ru.sysavik.cosmetic.base.ui.view.zeroscreen.ZeroScreenView;

/** View binding of layout/fragment_personal_info, written as the generated ones are. */
public final class FragmentPersonalInfoBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final InputFieldView ifvBirthday;
    public final InputFieldView ifvEmail;
    public final InputFieldView ifvFirstName;
    public final InputFieldView ifvLastName;
    public final InputFieldView ifvPhone;
    /**
     * This field is a ScrollView here, while the registration binding's field of the same name is
     * a LinearLayout, so code shared between those screens cannot treat the two alike.
     */
    public final ScrollView layoutContainer;
    public final Toolbar toolbar;
    public final TextView tvDeleteAccount;
    public final TextView tvSave;
    public final LoaderView vLoading;
    public final ZeroScreenView vZeroScreen;

    private FragmentPersonalInfoBinding(ConstraintLayout rootView, InputFieldView ifvBirthday, InputFieldView ifvEmail, InputFieldView ifvFirstName, InputFieldView ifvLastName, InputFieldView ifvPhone, ScrollView layoutContainer, Toolbar toolbar, TextView tvDeleteAccount, TextView tvSave, LoaderView vLoading, ZeroScreenView vZeroScreen) {
        this.rootView = rootView;
        this.ifvBirthday = ifvBirthday;
        this.ifvEmail = ifvEmail;
        this.ifvFirstName = ifvFirstName;
        this.ifvLastName = ifvLastName;
        this.ifvPhone = ifvPhone;
        this.layoutContainer = layoutContainer;
        this.toolbar = toolbar;
        this.tvDeleteAccount = tvDeleteAccount;
        this.tvSave = tvSave;
        this.vLoading = vLoading;
        this.vZeroScreen = vZeroScreen;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPersonalInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view. addView below does it when asked, so a null parent
        // with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_personal_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPersonalInfoBinding bind(View root) {
        // The order of the findViewById calls must follow the constructor's parameter order. Five
        // neighbours share the InputFieldView type, so a swap would still compile but would put,
        // for example, the email view into ifvBirthday.
        return new FragmentPersonalInfoBinding((ConstraintLayout) root,
                root.findViewById(R.id.ifvBirthday),
                root.findViewById(R.id.ifvEmail),
                root.findViewById(R.id.ifvFirstName),
                root.findViewById(R.id.ifvLastName),
                root.findViewById(R.id.ifvPhone),
                root.findViewById(R.id.layoutContainer),
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.tvDeleteAccount),
                root.findViewById(R.id.tvSave),
                root.findViewById(R.id.vLoading),
                root.findViewById(R.id.vZeroScreen));
    }
}
