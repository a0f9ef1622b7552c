package io.super_.cart;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads_identifier.zza;
import com.google.android.gms.internal.ads_identifier.zzc;
import com.google.android.gms.internal.ads_identifier.zzf;

/**
 * Each call sends its own transaction code on the named descriptor and recycles the reply parcel
 * after reading it.
 */
public final class AdvertisingIdProxy extends zza implements zzf {
    public AdvertisingIdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String zzc() throws RemoteException {
        Parcel reply = zzb(1, zza());
        String id = reply.readString();
        reply.recycle();
        return id;
    }

    @Override
    public final boolean zzd() throws RemoteException {
        Parcel reply = zzb(6, zza());
        boolean z = false;
        // Any nonzero int in the reply reads as true.
        if (reply.readInt() != 0) {
            z = true;
        }
        reply.recycle();
        return z;
    }

    @Override
    public final boolean zze(boolean flag) throws RemoteException {
        Parcel data = zza();
        // Only this call sends an argument, the flag as an int, with its request.
        zzc.zza(data, flag);
        Parcel reply = zzb(2, data);
        boolean z = false;
        if (reply.readInt() != 0) {
            z = true;
        }
        reply.recycle();
        return z;
    }
}
