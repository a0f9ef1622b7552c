/*
 * Rebuilds a SelectionState from a parcel in SafeParcel layout by scanning tagged fields up to the
 * object's end position. Each field header carries an id that picks which local it fills. Fields
 * absent from the parcel keep their defaults of null, false or zero, and unknown ids are skipped,
 * so extra fields do not stop the read.
 */
package io.super_.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link SelectionState} written in SafeParcel format, field ids 1 to 6 as SelectionState writes them.
 */
public final class SelectionStateCreator implements Parcelable.Creator<SelectionState> {

    @Override
    public SelectionState createFromParcel(Parcel parcel) {
        // Reads the object header and returns the position where this object's fields end, and the
        // loop stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        RootTelemetryConfiguration address = null;
        boolean primary = false;
        boolean enabled = false;
        int[] ids = null;
        int count = 0;
        int[] codes = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // If an id appears twice, the later value overwrites the earlier one.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    address = SafeParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    primary = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    ids = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 5:
                    count = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    codes = SafeParcelReader.createIntArray(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading stopped anywhere but the end position, so a truncated or overrun
        // object is not accepted.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SelectionState(address, primary, enabled, ids, count, codes);
    }

    @Override
    public SelectionState[] newArray(int size) {
        return new SelectionState[size];
    }
}
