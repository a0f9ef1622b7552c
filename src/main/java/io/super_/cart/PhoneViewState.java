/*
 * Immutable state of a phone-number entry screen: a numeric state, the typed phone and two flags.
 * From these it derives whether submit is enabled and whether loading is shown. copy builds a
 * changed instance, and equality, hashing and text use only the four constructor values.
 */
package io.super_.cart;

import java.util.Objects;

public final class PhoneViewState {
    public final int state;
    public final String phone;
    public final boolean isPhoneFullyEntered;
    public final boolean isAdsAgreementSelected;
    public final boolean isSubmitEnabled;
    public final boolean isLoading;

    public PhoneViewState(int state, String phone, boolean isPhoneFullyEntered, boolean isAdsAgreementSelected) {
        PaymentResultUtils.checkArgument(state, "state");
        this.state = state;
        this.phone = phone;
        this.isPhoneFullyEntered = isPhoneFullyEntered;
        this.isAdsAgreementSelected = isAdsAgreementSelected;
        // Submit depends only on the phone being fully entered; the ads agreement flag has no
        // effect on it.
        this.isSubmitEnabled = isPhoneFullyEntered;
        // Loading is true only for state 2.
        this.isLoading = state == 2;
    }

    @Override
    public final int hashCode() {
        // The derived flags are left out of the hash, which is consistent because they follow from
        // the hashed fields. Example: state 2, a null phone, entered true and selected false give
        // ((2 * 31 + 0) * 31 + 1) * 31 + 0 = 59613.
        int stateHash = Integer.hashCode(this.state) * 31;
        int phoneHash = (stateHash + Objects.hashCode(this.phone)) * 31;
        int entered = this.isPhoneFullyEntered ? 1 : 0;
        int combined = (phoneHash + entered) * 31;
        int selected = this.isAdsAgreementSelected ? 1 : 0;
        return combined + selected;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ViewState(state=");
        builder.append(this.state);
        builder.append(", phone=");
        builder.append(this.phone);
        builder.append(", isPhoneFullyEntered=");
        builder.append(this.isPhoneFullyEntered);
        builder.append(", isAdsAgreementSelected=");
        builder.append(this.isAdsAgreementSelected);
        builder.append(')');
        return builder.toString();
    }

    // Each set bit of mask takes that value from the given state instead of the argument.
    public static PhoneViewState copy(PhoneViewState source, int state, String phone, boolean isPhoneFullyEntered, boolean isAdsAgreementSelected, int mask) {
        // Example: mask 6 keeps the source's phone and entered flag and takes state and the
        // agreement flag from the arguments. Mask 0 uses all the arguments.
        if ((mask & 1) != 0) {
            state = source.state;
        }
        if ((mask & 2) != 0) {
            phone = source.phone;
        }
        boolean entered = (mask & 4) != 0 ? source.isPhoneFullyEntered : isPhoneFullyEntered;
        boolean selected = (mask & 8) != 0 ? source.isAdsAgreementSelected : isAdsAgreementSelected;
        Objects.requireNonNull(source);
        PaymentResultUtils.checkArgument(state, "state");
        // The phone must be non-null here, whether it came from the argument or from the source.
        ImageLoader.checkParamNotNull(phone, "phone");
        return new PhoneViewState(state, phone, entered, selected);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneViewState)) {
            return false;
        }
        PhoneViewState phoneViewState = (PhoneViewState) obj;
        if (this.state != phoneViewState.state || !ImageLoader.equalsNullSafe(this.phone, phoneViewState.phone) || this.isPhoneFullyEntered != phoneViewState.isPhoneFullyEntered || this.isAdsAgreementSelected != phoneViewState.isAdsAgreementSelected) {
            return false;
        }
        return true;
    }
}
