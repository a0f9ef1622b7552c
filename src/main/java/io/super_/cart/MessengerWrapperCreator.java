package io.super_.cart;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads back a MessengerWrapper from the strong binder that its writeToParcel wrote. */
public final class MessengerWrapperCreator implements Parcelable.Creator<MessengerWrapper> {
    @Override
    public MessengerWrapper createFromParcel(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        return binder == null ? null : new MessengerWrapper(binder);
    }

    @Override
    public MessengerWrapper[] newArray(int size) {
        return new MessengerWrapper[size];
    }
}
