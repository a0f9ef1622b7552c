/*
 * Writes a connection reply in the safe-parcel format. The fields are final and set only in the
 * constructor, so an instance is written exactly as built.
 */
package io.super_.cart;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A service connection's answer: version, account binder, connection result and two flags, as safe-parcel fields 1 to 5 (read by ConnectionResponseCreator). */
public final class ConnectionResponse implements Parcelable {
    /**
     * Android finds this static field by name when it rebuilds the object from a parcel.
     */
    public static final Parcelable.Creator CREATOR = new ConnectionResponseCreator();

    public final int versionCode;
    public final IBinder binder;
    public final ConnectionResult result;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public ConnectionResponse(int versionCode, IBinder binder, ConnectionResult result, boolean firstFlag, boolean secondFlag) {
        this.versionCode = versionCode;
        this.binder = binder;
        this.result = result;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves the header and returns its position. finishObjectHeader fills
        // in the length from there, so every field write must lie between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, versionCode);
        // With the final false, a null binder is left out rather than written as a null entry.
        SafeParcelWriter.writeIBinder(parcel, 2, binder, false);
        // The flags are passed on to the result's own parcelling, and a null result is left out
        // likewise.
        SafeParcelWriter.writeParcelable(parcel, 3, result, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 4, firstFlag);
        SafeParcelWriter.writeBoolean(parcel, 5, secondFlag);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
