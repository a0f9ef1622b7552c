/*
 * Carries a parcelable telemetry configuration, two flags, two int arrays and a count across
 * process boundaries in SafeParcelable's field-numbered format, and CREATOR reads them back.
 * writeToParcel writes fields 1 to 6 between opening an object header and finishing it.
 */
package io.super_.cart;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class SelectionState extends AbstractSafeParcelable {

    public static final Parcelable.Creator<SelectionState> CREATOR = new SelectionStateCreator();

    public final RootTelemetryConfiguration address;
    public final boolean primary;
    public final boolean enabled;
    public final int[] ids;
    public final int count;
    public final int[] codes;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header position is passed to finishObjectHeader at the end, which records the
        // object's length, so every field must be written before that call.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest);
        // Passing false means a null address or array is left out of the parcel rather than
        // written as an explicit null.
        SafeParcelWriter.writeParcelable(dest, 1, this.address, flags, false);
        SafeParcelWriter.writeBoolean(dest, 2, this.primary);
        SafeParcelWriter.writeBoolean(dest, 3, this.enabled);
        int[] iArr = this.ids;
        SafeParcelWriter.writeIntArray(dest, 4, iArr, false);
        SafeParcelWriter.writeInt(dest, 5, this.count);
        SafeParcelWriter.writeIntArray(dest, 6, this.codes, false);
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }

    public SelectionState(RootTelemetryConfiguration address, boolean primary, boolean enabled, int[] ids, int count, int[] codes) {
        this.address = address;
        this.primary = primary;
        this.enabled = enabled;
        this.ids = ids;
        this.count = count;
        this.codes = codes;
    }

}
