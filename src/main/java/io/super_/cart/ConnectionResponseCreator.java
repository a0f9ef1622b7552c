package io.super_.cart;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.o(parcel);
        IBinder binder = null;
        ConnectionResult result = null;
        int versionCode = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id sits in the low 16 bits of the header.
            switch ((char) header) {
                case '\u0001':
                    versionCode = SafeParcelReader.k(parcel, header);
                    break;
                case '\u0002':
                    binder = SafeParcelReader.j(parcel, header);
                    break;
                case '\u0003':
                    result = SafeParcelReader.c(parcel, header, ConnectionResult.CREATOR);
                    break;
                case '\u0004':
                    firstFlag = SafeParcelReader.i(parcel, header);
                    break;
                case '\u0005':
                    secondFlag = SafeParcelReader.i(parcel, header);
                    break;
                default:
                    SafeParcelReader.n(parcel, header);
            }
        }

        SafeParcelReader.h(parcel, end);
        return new ConnectionResponse(versionCode, binder, result, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionResponse[size];
    }
}
