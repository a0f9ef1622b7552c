package io.super_.cart;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for a version number and a callback. Either call may throw RemoteException.
 */
public interface ServiceInfo extends IInterface {
    int getVersion() throws RemoteException;

    ServiceCallback getCallback() throws RemoteException;
}
