/*
 * Editor-action callback for a form field: given the IME action code, it handles only
 * IME_ACTION_NEXT, hiding the keyboard and clicking the input field's action button, and returns
 * true.
 */
package io.super_.cart;

import android.view.inputmethod.EditorInfo;


import ru.sysavik.cosmetic.feature.profile.ui.personal_info.PersonalInfoFragment;

public final class PersonalInfoClickHandler2 extends LambdaBase implements ClickFunction {
    public final PersonalInfoFragment fragment;
    public final PersonalInfoBinding bindingHolder;

    public PersonalInfoClickHandler2(PersonalInfoFragment fragment, PersonalInfoBinding bindingHolder) {
        super(1);
        this.fragment = fragment;
        this.bindingHolder = bindingHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any other code, such as IME_ACTION_DONE, returns false, reporting the action as not
        // handled.
        if (((Number) obj).intValue() != EditorInfo.IME_ACTION_NEXT) {
            return false;
        }
        AndroidUtils.hideKeyboard(this.fragment.V());
        // callOnClick runs the button's click listener directly, so pressing Next acts like
        // tapping the button.
        this.bindingHolder.inputField.getBinding().actionButton.callOnClick();
        return true;
    }
}
