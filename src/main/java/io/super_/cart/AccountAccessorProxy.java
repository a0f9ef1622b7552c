/*
 * Client-side binder proxy that asks a remote account-accessor service for an Account over IPC,
 * using the interface descriptor passed to the superclass.
 */
package io.super_.cart;

import androidx.versionedparcelable.ParcelUtils;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AccountAccessorProxy extends com.google.android.gms.internal.common.zza implements AccountAccessor {
    public AccountAccessorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
    }

    @Override
    public final Account getAccount() throws RemoteException {
        // Transaction code 2 is sent with the request parcel built by zza(), and the call blocks
        // until the reply parcel comes back.
        Parcel reply = zzB(2, zza());
        Account account = (Account) com.google.android.gms.internal.common.zzc.zza(reply, Account.CREATOR);
        // The reply is recycled only after the Account has been read out of it.
        reply.recycle();
        return account;
    }
}
