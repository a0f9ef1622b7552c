/*
 * An immutable parcelable that holds an integer code and a payload, written in a field-tagged
 * layout.
 */
package io.super_.cart;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableValue extends BaseSafeParcelable {
    public static final Parcelable.Creator<ParcelableValue> CREATOR = new ParcelableValueCreator();

    public final int code;
    public final ParcelablePayload payload;

    public ParcelableValue(int code, ParcelablePayload payload) {
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The header begun here is closed by finishObjectHeader, so field 1, the code, and field
        // 2, the payload, are written inside it.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeInt(out, 1, code);
        ParcelWriter.writeParcelable(out, 2, payload, flags);
        ParcelWriter.finishObjectHeader(out, beginObjectHeader);
    }
}
