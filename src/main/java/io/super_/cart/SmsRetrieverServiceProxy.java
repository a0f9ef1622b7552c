/*
 * Binder interface for the Play services SMS retriever API service; it holds the remote IBinder
 * with that service's descriptor and returns the binder from asBinder.
 */
package io.super_.cart;

import android.os.IBinder;
import android.os.IInterface;

public final class SmsRetrieverServiceProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public SmsRetrieverServiceProxy(IBinder binder) {
        this.binder = binder;
        this.descriptor = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
