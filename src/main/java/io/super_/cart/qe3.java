/*
 * Rebuilds a Status from a safe-parcel Parcel. It reads field headers until the data position
 * reaches o, keeps each known field by its id, and builds the Status from the collected values;
 * fields that were not read keep their defaults.
 */
package io.super_.cart;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class qe3 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int o = SafeParcelReader.o(parcel);
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;
        String str = null;
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < o) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits, which the switch uses as the field id.
            switch ((char) header) {
                case 1:
                    i = SafeParcelReader.k(parcel, header);
                    break;
                case 2:
                    str = SafeParcelReader.d(parcel, header);
                    break;
                case 3:
                    pendingIntent = SafeParcelReader.c(parcel, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    connectionResult = SafeParcelReader.c(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 1000:
                    i2 = SafeParcelReader.k(parcel, header);
                    break;
                // Headers with any other id are passed to SafeParcelReader.n rather than rejected.
                default:
                    SafeParcelReader.n(parcel, header);
                    break;
            }
        }
        SafeParcelReader.h(parcel, o);
        // In the Status constructor, field 1000 goes first and field 1 second.
        return new Status(i2, i, str, pendingIntent, connectionResult);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested size for Parcelable.Creator's array creation.
        return new Status[i];
    }

}
