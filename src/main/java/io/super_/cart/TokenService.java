/*
 * Declares a binder interface that returns a token and an enabled flag.
 */
package io.super_.cart;

import android.os.IInterface;
import android.os.RemoteException;

public interface TokenService extends IInterface {
    String getToken() throws RemoteException;

    boolean isEnabled() throws RemoteException;
}
