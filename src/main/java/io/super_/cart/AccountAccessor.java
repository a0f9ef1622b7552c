/*
 * Binder interface that hands out an Account across process boundaries; the nested stub's
 * asInterface turns a raw IBinder into an AccountAccessor.
 */
package io.super_.cart;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface AccountAccessor extends IInterface {
    Account getAccount() throws RemoteException;

    abstract class AccountAccessorStub extends com.google.android.gms.internal.common.zzb implements AccountAccessor {
        public static AccountAccessor asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            // A same-process object that already implements AccountAccessor is returned as is;
            // anything else is wrapped in an AccountAccessorProxy.
            return localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface : new AccountAccessorProxy(binder);
        }

        protected AccountAccessorStub() {
            super(null);
        }
    }
}
