/*
 * Walks a SafeParcel object field by field until its end position. Unknown ids are skipped, so
 * parcels with extra fields still read. If field 2 is absent, the bundle stays null.
 */
package io.super_.cart;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link ParcelableBundle} written in SafeParcel format (the bundle as field 2).
 */
public final class ParcelableBundleCreator implements Parcelable.Creator<ParcelableBundle> {

    @Override
    public ParcelableBundle createFromParcel(Parcel parcel) {
        // Checks the header and returns the position where the object ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if (SafeParcelReader.getFieldId(header) == 2) {
                bundle = SafeParcelReader.createBundle(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading stopped anywhere other than that end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableBundle(bundle);
    }

    @Override
    public ParcelableBundle[] newArray(int size) {
        return new ParcelableBundle[size];
    }
}
