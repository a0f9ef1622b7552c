/*
 * Client-side proxy for a remote advertising ID binder service, with one transaction code per
 * method: getId sends code 1 and reads back a string, isEnabled sends code 2, and getFlag sends
 * code 6. For the two boolean calls, any non-zero reply int means true. Every method recycles the
 * reply parcel once it has been read.
 */
package io.super_.cart;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends BaseBinderProxy implements AdvertisingIdApi {
    public AdvertisingIdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService", 0);
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel reply = transact(1, obtainData());
        String id = reply.readString();
        reply.recycle();
        return id;
    }

    @Override
    public final boolean getFlag() throws RemoteException {
        Parcel reply = transact(6, obtainData());
        int marker = ParcelHelper.marker;
        boolean z = false;
        if (reply.readInt() != 0) {
            z = true;
        }
        reply.recycle();
        return z;
    }

    @Override
    public final boolean isEnabled() throws RemoteException {
        Parcel data = obtainData();
        int marker = ParcelHelper.marker;
        // The single int argument 1 is written before transaction 2; the remote side decides what
        // it means.
        data.writeInt(1);
        Parcel reply = transact(2, data);
        boolean z = false;
        if (reply.readInt() != 0) {
            z = true;
        }
        reply.recycle();
        return z;
    }
}
