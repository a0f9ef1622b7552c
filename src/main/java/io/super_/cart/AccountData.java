/*
 * writeToParcel frames both strings in one safe-parcel object header, so only a safe-parcel reader
 * can decode it, not plain Parcel reads.
 */
package io.super_.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Two strings of an account, written as safe-parcel fields 1 and 2 (read back by AccountCreator). */
public final class AccountData implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AccountCreator();

    public final String first;
    public final String second;

    public AccountData(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned position is where finishObjectHeader later writes the object's length, so
        // the two calls must pair.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null string writes no field at all.
        SafeParcelWriter.writeString(parcel, 1, first, false);
        SafeParcelWriter.writeString(parcel, 2, second, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
