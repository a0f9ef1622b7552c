/*
 * Binder interface that tells a listener, local or remote, which tables were invalidated, using
 * the androidx.room.IMultiInstanceInvalidationCallback descriptor. Stub.asInterface turns an
 * IBinder into a callback. Proxy sends each notifyInvalidated call across the binder as a parcel
 * holding the descriptor token and the table names.
 */
package io.super_.cart;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {

    void notifyInvalidated(String[] tables) throws RemoteException;

    public static abstract class Stub extends Binder implements MultiInstanceInvalidationCallback {

        public static final int DEFAULT_CODE = 0;

        /**
         * A null binder gives null. A binder in the same process that already implements this
         * interface is returned directly, and any other binder is wrapped in a new Proxy.
         */
        public static MultiInstanceInvalidationCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                return localInterface != null && localInterface instanceof MultiInstanceInvalidationCallback ? (MultiInstanceInvalidationCallback) localInterface : new Proxy(binder);
            }
        }

        public static final class Proxy implements MultiInstanceInvalidationCallback {
            public IBinder binder;

            public Proxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public final IBinder asBinder() {
                return this.binder;
            }

            @Override
            public final void notifyInvalidated(String[] tables) throws RemoteException {
                // The parcel is taken from the pool and recycled in finally, even when transact
                // throws RemoteException.
                Parcel data = Parcel.obtain();

                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    data.writeStringArray(tables);
                    // Sends code 1 with flag 1, IBinder.FLAG_ONEWAY, and no reply parcel, so the
                    // call returns without waiting for the receiver.
                    if (!this.binder.transact(1, data, (Parcel) null, 1)) {
                        int defaultCode = Stub.DEFAULT_CODE;
                    }
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
