/*
 * Login events: a phone edit with a fully-entered flag, an ads agreement toggle, and the
 * field-less Confirmed and Dismissed. The two events that carry data compare by value, so equal
 * values compare equal and hash alike; Confirmed and Dismissed keep Object equality, so only
 * identical instances, such as INSTANCE with itself, compare equal.
 */
package io.super_.cart;

import kotlin.jvm.internal.Intrinsics;

public abstract class LoginEvent implements Event {
    public static final class PhoneChanged extends LoginEvent {
        public final String phone;
        public final boolean isPhoneFullyEntered;

        public PhoneChanged(String phone, boolean isPhoneFullyEntered) {
            super();

            // A null phone fails here, which lets equals and hashCode use phone without null
            // checks.
            Intrinsics.checkNotNullParameter(phone, "phone");

            this.phone = phone;
            this.isPhoneFullyEntered = isPhoneFullyEntered;
        }

        @Override
        public final int hashCode() {
            // The hash is 31 times the phone hash plus 1 when the phone is fully entered, so a
            // phone hash of 10 with true gives 311.
            int hashCode = phone.hashCode() * 31;
            boolean fullyEntered = isPhoneFullyEntered;
            int flag = fullyEntered ? 1 : 0;
            return hashCode + flag;
        }

        @Override
        public final String toString() {
            // The label reads OnPhoneChanged rather than the class name, and logs show that label.
            return "OnPhoneChanged(phone=" + phone + ", isPhoneFullyEntered=" + isPhoneFullyEntered + ")";
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof PhoneChanged)) return false;
            PhoneChanged phoneChanged = (PhoneChanged) obj;
            if (!Intrinsics.areEqual(phone, phoneChanged.phone)) return false;
            if (isPhoneFullyEntered != phoneChanged.isPhoneFullyEntered) return false;
            return true;
        }
    }

    public static final class AdsAgreementSelected extends LoginEvent {
        public final boolean isSelected;

        public AdsAgreementSelected(boolean isSelected) {
            super();
            this.isSelected = isSelected;
        }

        @Override
        public final int hashCode() {
            boolean selected = isSelected;
            // Only two hash values are possible: 1 when selected and 0 otherwise.
            int flag = selected ? 1 : 0;
            return flag;
        }

        @Override
        public final String toString() {
            return "OnAdsAgreementSelected(isSelected=" + isSelected + ")";
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof AdsAgreementSelected)) return false;
            AdsAgreementSelected adsAgreementSelected = (AdsAgreementSelected) obj;
            if (isSelected != adsAgreementSelected.isSelected) return false;
            return true;
        }
    }

    public static final class Confirmed extends LoginEvent {
        /**
         * No fields and no equals override, so comparisons go by identity and INSTANCE is the
         * value to share.
         */
        public static final Confirmed INSTANCE = new Confirmed();
    }

    public static final class Dismissed extends LoginEvent {
        public static final Dismissed INSTANCE = new Dismissed();
    }
}
