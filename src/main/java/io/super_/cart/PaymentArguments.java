/*
 * Parcelable arguments for a payment screen: a router qualifier, the payment URL and the key under
 * which the payment result is returned. Writing and reading the parcel must follow the same field
 * order, and equals and hashCode both use all three fields.
 */
package io.super_.cart;

import android.os.Parcel;
import android.os.Parcelable;

public final class PaymentArguments implements ParcelableItem {
    /**
     * Platform lookup point for rebuilding instances from a Parcel.
     */
    public static final Parcelable.Creator<PaymentArguments> CREATOR = new PaymentArguments.PaymentArgumentsCreator();
    public final ResultBundle routerQualifier;
    public final String paymentUrl;
    public final ScreenResultKey<PaymentResult> resultKey;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ImageLoader.checkParamNotNull(out, "out");
        this.routerQualifier.writeToParcel(out, flags);
        // The URL sits between the two nested parcelables, so the creator must read it second.
        out.writeString(this.paymentUrl);
        this.resultKey.writeToParcel(out, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Every field is null-checked before it is assigned, including a URL read back from a parcel.
     */
    public PaymentArguments(ResultBundle routerQualifier, String paymentUrl, ScreenResultKey<PaymentResult> resultKey) {
        ImageLoader.checkParamNotNull(routerQualifier, "routerQualifier");
        ImageLoader.checkParamNotNull(paymentUrl, "paymentUrl");
        ImageLoader.checkParamNotNull(resultKey, "resultKey");
        this.routerQualifier = routerQualifier;
        this.paymentUrl = paymentUrl;
        this.resultKey = resultKey;
    }

    @Override
    public final int hashCode() {
        // The hash is routerQualifier times 31, then paymentUrl folded in through
        // the same multiplier, then resultKey's hash added on.
        int result = this.routerQualifier.hashCode() * 31;
        // Worked example: hashes 1, 2 and 3 give 1*31 = 31, then (2 + 31)*31 = 1023, then 3 + 1023
        // = 1026.
        result = (this.paymentUrl.hashCode() + result) * 31;
        return this.resultKey.hashCode() + result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentArguments)) {
            return false;
        }
        PaymentArguments other = (PaymentArguments) o;
        if (!ImageLoader.equalsNullSafe(this.routerQualifier, other.routerQualifier)) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.paymentUrl, other.paymentUrl)) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.resultKey, other.resultKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        ResultBundle routerQualifier = this.routerQualifier;
        String paymentUrl = this.paymentUrl;
        ScreenResultKey resultKey = this.resultKey;
        return "ScreenArguments(routerQualifier=" + routerQualifier + ", paymentUrl=" + paymentUrl + ", resultKey=" + resultKey + ")";
    }

    public static final class PaymentArgumentsCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            ImageLoader.checkParamNotNull(parcel, "parcel");
            // Arguments are evaluated left to right, which matches the write order. The raw
            // creator result is cast to the PaymentResult key type, and the type argument is not
            // checked at runtime.
            return new PaymentArguments(ResultBundle.CREATOR.createFromParcel(parcel), parcel.readString(), (ScreenResultKey<PaymentResult>) ScreenResultKey.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Object[] newArray(int size) {
            // Sized array the platform fills when it unparcels arrays of these arguments.
            return new PaymentArguments[size];
        }
    }
}
