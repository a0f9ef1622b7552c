/*
 * Binder stub for the sign-in callbacks interface. dispatchTransaction reads the arguments for
 * transaction codes 101 to 103 and forwards Status results to zbb and zbc, which are left to
 * subclasses.
 */
package io.super_.cart;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.zbr;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.common.zzc;

public abstract class SignInCallbacksStub extends BinderStub implements zbr {
    public SignInCallbacksStub() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        // Any code other than 101, 102 or 103 returns false, marking the transaction as not
        // handled.
        if (i != 101) {
            if (i != 102) {
                if (i != 103) {
                    return false;
                }
                Status status = (Status) zzc.zza(parcel, Status.CREATOR);
                zzc.zzb(parcel);
                zbb(status);
            } else {
                Status status2 = (Status) zzc.zza(parcel, Status.CREATOR);
                zzc.zzb(parcel);
                zbc(status2);
            }
        } else {
            // Code 101 reads an account and a status, then always throws
            // UnsupportedOperationException.
            GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) zzc.zza(parcel, GoogleSignInAccount.CREATOR);
            Status status3 = (Status) zzc.zza(parcel, Status.CREATOR);
            zzc.zzb(parcel);
            throw new UnsupportedOperationException();
        }
        // Only codes 102 and 103 reach this point; they write the no-exception reply and return
        // true.
        parcel2.writeNoException();
        return true;
    }
}
