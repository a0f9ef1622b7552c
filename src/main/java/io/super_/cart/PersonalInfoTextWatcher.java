/*
 * Sends text edits to the fragment's view model: after each change the field's full text is sent
 * as a FirstNameChanged event, and the before and during callbacks do nothing. The watcher holds
 * the fragment and fetches its view model on every edit.
 */
package io.super_.cart;

import android.text.Editable;
import android.text.TextWatcher;

import ru.sysavik.cosmetic.feature.profile.ui.personal_info.PersonalInfoFragment;

public final class PersonalInfoTextWatcher implements TextWatcher {

    public final PersonalInfoFragment fragment;





    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    /**
     * Runs once per edit with the whole current text, so typing "Al" dispatches "A" and then "Al";
     * the event gets a String snapshot, not the live Editable.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        ImageLoader.checkParamNotNull(editable, "editable");
        String text = editable.toString();
        PersonalInfoFragment.Companion companion = PersonalInfoFragment.Companion;
        this.fragment.getViewModel().dispatch(new ProfileEvent.FirstNameChanged(text));
    }

    /**
     * fragment must be non-null and able to return its view model whenever the text changes.
     */
    public PersonalInfoTextWatcher(PersonalInfoFragment personalInfoFragment) {

        this.fragment = personalInfoFragment;
    }
}
