/*
 * Carries eight values across a Parcel in the SafeParcel layout. writeToParcel writes each value
 * under its own field id inside one object header, and CREATOR rebuilds an instance from such a
 * parcel.
 */
package io.super_.cart;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Two longs, a flag, four strings and a bundle, as safe-parcel fields 1 to 8 (read by ParcelParamsCreator). */
public final class ParcelParams implements Parcelable {
    /**
     * Android finds this static field by name when it unmarshals the class, so the name must stay
     * CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new ParcelParamsCreator();

    public final long firstLong;
    public final long secondLong;
    public final boolean booleanValue;
    public final String firstString;
    public final String secondString;
    public final String thirdString;
    public final Bundle bundle;
    public final String fourthString;

    public ParcelParams(long firstLong, long secondLong, boolean booleanValue, String firstString, String secondString,
                        String thirdString, Bundle bundle, String fourthString) {
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.booleanValue = booleanValue;
        this.firstString = firstString;
        this.secondString = secondString;
        this.thirdString = thirdString;
        this.bundle = bundle;
        this.fourthString = fourthString;
    }

    @Override
    public int describeContents() {
        // 0 declares that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves the header and returns its position. finishObjectHeader then
        // fills in the object's size, which lets a reader skip the whole object.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 1, firstLong);
        SafeParcelWriter.writeLong(parcel, 2, secondLong);
        SafeParcelWriter.writeBoolean(parcel, 3, booleanValue);
        // With false, a null string writes no field at all, so on reading that field keeps its
        // default.
        SafeParcelWriter.writeString(parcel, 4, firstString, false);
        SafeParcelWriter.writeString(parcel, 5, secondString, false);
        SafeParcelWriter.writeString(parcel, 6, thirdString, false);
        SafeParcelWriter.writeBundle(parcel, 7, bundle, false);
        SafeParcelWriter.writeString(parcel, 8, fourthString, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
