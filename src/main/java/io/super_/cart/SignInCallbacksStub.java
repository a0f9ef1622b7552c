package io.super_.cart;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends AidlBinderStub implements SignInCallbackListener {
    public SignInCallbacksStub() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i != 101) {
            if (i != 102) {
                if (i != 103) {
                    return false;
                }
                Status status = (Status) ParcelReading.readTyped(parcel, Status.CREATOR);
                ParcelReading.checkFullyRead(parcel);
                onRevokeAccessStatus(status);
            } else {
                Status status2 = (Status) ParcelReading.readTyped(parcel, Status.CREATOR);
                ParcelReading.checkFullyRead(parcel);
                onSignOutStatus(status2);
            }
        } else {
            GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelReading.readTyped(parcel, GoogleSignInAccount.CREATOR);
            Status status3 = (Status) ParcelReading.readTyped(parcel, Status.CREATOR);
            ParcelReading.checkFullyRead(parcel);
            throw new UnsupportedOperationException();
        }
        parcel2.writeNoException();
        return true;
    }
}
