/*
 * Parcelable creator that rebuilds a ParcelableResult from safe-parcel data. It validates the
 * object header to find where the object ends, reads fields by id up to that position, and then
 * checks that reading stopped exactly there.
 */
package io.super_.cart;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel stay null or 0, and a repeated id overwrites the earlier
        // value.
        Bundle bundle = null;
        int intField = 0;
        NamedVersion[] namedVersions = null;
        SelectionState selectionState = null;
        while (end > parcel.dataPosition()) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 2:
                    namedVersions = SafeParcelReader.createTypedArray(parcel, header, NamedVersion.CREATOR);
                    break;
                case 3:
                    intField = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    selectionState = SafeParcelReader.createParcelable(parcel, header, SelectionState.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size, so extra fields do not break
                    // reading.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableResult(bundle, namedVersions, intField, selectionState);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the requested size.
        return new ParcelableResult[size];
    }
}
