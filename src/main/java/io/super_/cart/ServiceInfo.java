/*
 * Binder interface exposing an int version and a callback object wrapper; both calls may fail with
 * RemoteException.
 */
package io.super_.cart;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ServiceInfo extends IInterface {
    int getVersion() throws RemoteException;

    IObjectWrapper getCallback() throws RemoteException;
}
