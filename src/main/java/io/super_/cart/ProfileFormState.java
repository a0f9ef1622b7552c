/*
 * Immutable view state for a profile edit form, built from a stage number, the saved Profile and
 * four input fields. The constructor compares each field with the saved profile to find changed
 * values, collects field errors, and derives whether the form can be submitted. Equality and
 * hashing use only the seven constructor inputs, and copy builds a new instance, so every derived
 * value is recomputed. getErrorResId picks an error string resource for one field from its current
 * and saved values.
 */
package io.super_.cart;

import kotlin.jvm.internal.Intrinsics;
import java.time.LocalDate;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.feature.profile.domain.model.Profile;

public final class ProfileFormState {
    public final FormField.BirthdayField birthdayField;
    // Birthday to submit: only set while the saved profile has no birthday yet
    public final LocalDate birthdayValue;
    // Values saved in the profile, keyed by their input field
    public final Map<FormField, String> fieldValues;
    public final FormField.TextField firstNameField;
    /**
     * The field's current text when it differs from the saved value, otherwise null;
     * lastNameChange and emailChange follow the same rule.
     */
    public final String firstNameChange;
    public final FormField.SelectField emailField;
    public final String emailChange;
    public final FormField.TextField lastNameField;
    public final String lastNameChange;
    public final Profile profile;
    /**
     * Stage number; only 1, 2, 3 and 4 set one of the flags below, so any other stage leaves all
     * three false.
     */
    public final int state;
    public final ZeroScreenViewState zeroScreenViewState;
    public final boolean isStateOne;
    public final boolean isStateTwo;
    public final boolean isStateThreeOrFour;
    /**
     * True when there is no profile or the profile has no date of birth.
     */
    public final boolean isNewProfile;
    /**
     * True when at least one of the three text changes or birthdayValue is non-null.
     */
    public final boolean hasAnyChange;
    /**
     * True when none of the four fields reports an error through getError.
     */
    public final boolean isValid;
    /**
     * Submission needs stage 2, at least one change and no field errors; stage 1 gives false even
     * with every field validly edited.
     */
    public final boolean isSubmittable;

    /**
     * profile and zeroScreenViewState may be null; the four fields are checked for null first.
     */
    public ProfileFormState(int stage, Profile profile, FormField.TextField firstNameField, FormField.TextField lastNameField, FormField.BirthdayField birthdayField, FormField.SelectField emailField, ZeroScreenViewState zeroScreenViewState) {
        Intrinsics.checkNotNullParameter(firstNameField, "firstNameField");
        Intrinsics.checkNotNullParameter(lastNameField, "lastNameField");
        Intrinsics.checkNotNullParameter(birthdayField, "birthdayField");
        Intrinsics.checkNotNullParameter(emailField, "emailField");
        this.state = stage;
        this.profile = profile;
        this.firstNameField = firstNameField;
        this.lastNameField = lastNameField;
        this.birthdayField = birthdayField;
        this.emailField = emailField;
        this.zeroScreenViewState = zeroScreenViewState;
        this.isStateOne = stage == 1;
        this.isStateTwo = stage == 2;
        this.isStateThreeOrFour = stage == 3 || stage == 4;
        this.isNewProfile = (profile == null ? null : profile.getDateOfBirth()) == null;
        // With no profile, all three saved values are null. Keys compare by FormField equality, so
        // if two fields were equal, the later pair would replace the earlier one.
        this.fieldValues = MapsKt.mapOf(new Pair<FormField, String>(firstNameField, profile == null ? null : profile.getFirstName()), new Pair<FormField, String>(lastNameField, profile == null ? null : profile.getLastName()), new Pair<FormField, String>(emailField, profile == null ? null : profile.getEmail()));
        // Must run after fieldValues is assigned, since getChangedValue reads it.
        this.firstNameChange = getChangedValue(this.firstNameField);
        this.lastNameChange = getChangedValue(this.lastNameField);
        this.emailChange = getChangedValue(this.emailField);
        // A birthday already saved is never treated as a change, whatever the field holds.
        this.birthdayValue = ((profile == null ? null : profile.getDateOfBirth()) == null && this.birthdayField.hasValue()) ? this.birthdayField.getDate() : null;
        Object[] changes = {this.firstNameChange, this.lastNameChange, this.emailChange, this.birthdayValue};
        boolean anyChange = false;
        for (Object change : changes) {
            if (change != null) {
                anyChange = true;
                break;
            }
        }
        this.hasAnyChange = anyChange;
        FormField[] fields = {this.firstNameField, this.lastNameField, this.emailField, this.birthdayField};
        boolean allValid = true;
        for (FormField field : fields) {
            if (field.getError() != null) {
                allValid = false;
                break;
            }
        }
        this.isValid = allValid;
        this.isSubmittable = this.isStateTwo && this.hasAnyChange && this.isValid;
    }

    /**
     * Returns an error string resource id for one field, or null. A blank field whose saved value
     * is non-blank gets the not-filled error first, so clearing a saved email shows that error
     * rather than the email one. Otherwise only a SelectField with a value that is not valid gets
     * the email error. A blank field with no saved value, and any non-blank TextField, get null.
     */
    public final Integer getErrorResId(FormField formField) {
        Intrinsics.checkNotNullParameter(formField, "<this>");
        // A field that was filled in the profile may not be cleared
        if (StringsKt.isBlank(formField.getValue())) {
            CharSequence charSequence = this.fieldValues.get(formField);
            if (charSequence != null && !StringsKt.isBlank(charSequence)) {
                return Integer.valueOf(R.string.profile_input_error_not_filled);
            }
        }
        // Example: a SelectField holding "abc" that reports isValid false, with no saved email,
        // returns the email error.
        if (!(formField instanceof FormField.SelectField) || !formField.hasValue() || ((FormField.SelectField) formField).isValid()) {
            return null;
        }
        return Integer.valueOf(R.string.registration_user_email_error);
    }

    @Override
    public final String toString() {
        int i = this.state;
        Profile profile = this.profile;
        FormField.TextField textField = this.firstNameField;
        FormField.TextField textField2 = this.lastNameField;
        FormField.BirthdayField birthdayField = this.birthdayField;
        FormField.SelectField selectField = this.emailField;
        ZeroScreenViewState zeroScreenViewState = this.zeroScreenViewState;
        StringBuilder sb = new StringBuilder("ViewState(state=");
        // The stage is printed by name through FormStateNames.toName; derived fields are left out.
        sb.append((Object) FormStateNames.toName(i));
        sb.append(", profile=");
        sb.append(profile);
        sb.append(", firstNameField=");
        sb.append(textField);
        sb.append(", lastNameField=");
        sb.append(textField2);
        sb.append(", birthdayField=");
        sb.append(birthdayField);
        sb.append(", emailField=");
        sb.append(selectField);
        sb.append(", zeroScreenViewState=");
        sb.append(zeroScreenViewState);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Chains the seven inputs by multiplying by 31, counting a null as 0, which keeps the hash
        // consistent with equals.
        int c = Integer.hashCode(this.state) * 31;
        Profile profile = this.profile;
        int hashCode = (c + (profile == null ? 0 : profile.hashCode())) * 31;
        FormField.TextField textField = this.firstNameField;
        int hashCode2 = (hashCode + (textField == null ? 0 : textField.hashCode())) * 31;
        FormField.TextField textField2 = this.lastNameField;
        int hashCode3 = (hashCode2 + (textField2 == null ? 0 : textField2.hashCode())) * 31;
        FormField.BirthdayField birthdayField = this.birthdayField;
        int hashCode4 = (hashCode3 + (birthdayField == null ? 0 : birthdayField.hashCode())) * 31;
        FormField.SelectField selectField = this.emailField;
        int hashCode5 = (hashCode4 + (selectField == null ? 0 : selectField.hashCode())) * 31;
        ZeroScreenViewState zeroScreenViewState = this.zeroScreenViewState;
        return hashCode5 + (zeroScreenViewState != null ? zeroScreenViewState.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileFormState)) {
            return false;
        }
        ProfileFormState profileFormState = (ProfileFormState) other;
        if (this.state != profileFormState.state) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profile, profileFormState.profile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstNameField, profileFormState.firstNameField)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastNameField, profileFormState.lastNameField)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.birthdayField, profileFormState.birthdayField)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emailField, profileFormState.emailField)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zeroScreenViewState, profileFormState.zeroScreenViewState)) {
            return false;
        }
        return true;
    }

    public static ProfileFormState copy$default(ProfileFormState profileFormState, int i, FormField.TextField textField, FormField.TextField textField2, FormField.BirthdayField birthdayField, FormField.SelectField selectField, ZeroScreenViewState zeroScreenViewState, int i2) {
        // Each mask bit set keeps this state's value instead of the argument: bit 1 for state, 4,
        // 8, 16 and 32 for the first-name, last-name, birthday and email fields, and 64 for
        // zeroScreenViewState. A mask of 65 keeps the stage and zeroScreenViewState and takes the
        // four field arguments.
        if ((i2 & 1) != 0) {
            i = profileFormState.state;
        }
        return profileFormState.copy(i, (i2 & 2) != 0 ? profileFormState.profile : null, (i2 & 4) != 0 ? profileFormState.firstNameField : textField, (i2 & 8) != 0 ? profileFormState.lastNameField : textField2, (i2 & 16) != 0 ? profileFormState.birthdayField : birthdayField, (i2 & 32) != 0 ? profileFormState.emailField : selectField, (i2 & 64) != 0 ? profileFormState.zeroScreenViewState : zeroScreenViewState);
    }

    public final ProfileFormState copy(int stage, Profile profile, FormField.TextField firstNameField, FormField.TextField lastNameField, FormField.BirthdayField birthdayField, FormField.SelectField emailField, ZeroScreenViewState zeroScreenViewState) {
        Intrinsics.checkNotNullParameter(firstNameField, "firstNameField");
        Intrinsics.checkNotNullParameter(lastNameField, "lastNameField");
        Intrinsics.checkNotNullParameter(birthdayField, "birthdayField");
        Intrinsics.checkNotNullParameter(emailField, "emailField");
        return new ProfileFormState(stage, profile, firstNameField, lastNameField, birthdayField, emailField, zeroScreenViewState);
    }

    // Returns the field's current value, or null while it still equals the saved one
    public final String getChangedValue(FormField formField) {
        String value = this.fieldValues.get(formField);
        // A missing saved value counts as empty text, so an empty field with no saved value is
        // unchanged; saved "Ann" with current "Anna" returns "Anna".
        if (value == null) {
            value = "";
        }
        String current = formField.getValue();
        if (Intrinsics.areEqual(current, value)) {
            return null;
        }
        return current;
    }
}
