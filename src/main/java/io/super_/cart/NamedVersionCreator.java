/*
 * Rebuilds a NamedVersion from a parcel: the object header gives the offset where the object ends,
 * then each field header is read in turn, its id chooses which value it sets, and a later field
 * with the same id overwrites the earlier one.
 */
package io.super_.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link NamedVersion} written in SafeParcel format (1 name, 2 legacy version, 3 version code).
 */
public final class NamedVersionCreator implements Parcelable.Creator<NamedVersion> {

    @Override
    public NamedVersion createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        int legacyVersion = 0;
        // A field missing from the parcel keeps its default here: a null name, legacy version 0
        // and version code -1.
        long versionCode = -1L;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    legacyVersion = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    versionCode = SafeParcelReader.readLong(parcel, header);
                    break;
                // Fields with other ids are skipped, so a parcel that carries extra fields still
                // reads.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new NamedVersion(name, legacyVersion, versionCode);
    }

    @Override
    public NamedVersion[] newArray(int size) {
        return new NamedVersion[size];
    }
}
