/*
 * Immutable, parcelable amount stored as a long in hundredths; the constructor works out a display
 * string and whether the amount is zero. Equality, hashing, toString and the parcel form use only
 * value, and the creator rebuilds a Price from that long through the constructor, so formatted and
 * free are recomputed after unparceling.
 */
package io.super_.cart;

import android.os.Parcel;
import android.os.Parcelable;

public final class Price implements Parcelable {

    public final long value;
    public final String formatted;
    public final boolean free;
    public static final Parcelable.Creator<Price> CREATOR = new PriceCreator();

    public Price(long value) {
        this.value = value;
        boolean isFree = true;
        String formatted;
        String message;
        // Whole amounts use the integer format and all others the fractional one: 1500 formats the
        // long 15, while 1250 formats the float 12.5.
        if (value % 100.0f == 0.0f) {
            formatted = DateUtils.integerPriceFormat.format(value / 100);
            message = "{\n        Formatters.pri\u2026format(value / 100)\n    }";
        } else {
            formatted = DateUtils.fractionalPriceFormat.format(Float.valueOf(value / 100.0f));
            message = "{\n        Formatters.pri\u2026ormat(value / 100f)\n    }";
        }
        ImageLoader.checkNotNullWithSuffix(formatted, message);
        this.formatted = formatted;
        // free is true only for a value of exactly 0; negative amounts are not free.
        if (this.value != 0) {
            isFree = false;
        }
        this.free = isFree;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Price)) return false;
        return this.value == ((Price) obj).value;
    }

    public int hashCode() {
        return Long.hashCode(this.value);
    }

    public String toString() {
        return "Price(value=" + this.value + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ImageLoader.checkParamNotNull(out, "out");
        out.writeLong(this.value);
    }

    public static final class PriceCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            ImageLoader.checkParamNotNull(in, "parcel");
            return new Price(in.readLong());
        }

        @Override
        public Object[] newArray(int size) {
            return new Price[size];
        }
    }
}
