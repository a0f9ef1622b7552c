/*
 * Writes four values as one SafeParcel object. AbstractSafeParcelable supplies the rest of
 * Parcelable, so only writeToParcel is defined here.
 */
package io.super_.cart;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A SafeParcel result: extras, named versions, a count and the selection state, in the field ids that
 * {@link ParcelableResultCreator} reads.
 */
public final class ParcelableResult extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableResult> CREATOR = new ParcelableResultCreator();

    public final Bundle bundle;
    public final NamedVersion[] namedVersions;
    public final int intField;
    public final SelectionState selectionState;

    public ParcelableResult(Bundle bundle, NamedVersion[] namedVersions, int intField, SelectionState selectionState) {
        this.bundle = bundle;
        this.namedVersions = namedVersions;
        this.intField = intField;
        this.selectionState = selectionState;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // header is the start position that finishObjectHeader needs to record the object's size.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBundle(dest, 1, bundle, false);
        // Each NamedVersion is written through its own writeToParcel under field 2. With false, a
        // null array writes nothing.
        SafeParcelWriter.writeTypedArray(dest, 2, namedVersions, flags, false);
        SafeParcelWriter.writeInt(dest, 3, intField);
        // selectionState is nested as a parcelable under field 4, and flags are passed on to it.
        SafeParcelWriter.writeParcelable(dest, 4, selectionState, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
