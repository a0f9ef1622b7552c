package io.super_.cart;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base binder for interfaces whose transactions are handled in {@link #a}.
 */
public class qa3 extends Binder implements IInterface {

    public qa3(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // System transaction codes go to Binder first; any it does not handle still reach a.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Interface calls must carry this binder's descriptor; enforceInterface throws
            // otherwise.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return a(code, data, reply);
    }

    /**
     * Handles a transaction of this interface; subclasses override it.
     */
    public boolean a(int code, Parcel data, Parcel reply) {
        // Throwing null raises NullPointerException, so any subclass receiving transactions must
        // override this.
        throw null;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
