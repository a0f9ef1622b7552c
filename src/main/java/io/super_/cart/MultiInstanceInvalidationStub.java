/*
 * Server-side Binder stub for Room's multi-instance invalidation service. onTransact reads each
 * incoming call's arguments in the order the client wrote them, dispatches to the a and b methods
 * of the MultiInstanceInvalidationService$b subclass, and writes any reply. The constructor
 * attaches this object under the descriptor so that local callers get it directly.
 */
package io.super_.cart;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService$b;

public abstract class MultiInstanceInvalidationStub extends Binder implements IInterface {

    private static final String DESCRIPTOR = "androidx.room.IMultiInstanceInvalidationService";

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                {
                    // enforceInterface rejects a parcel whose interface token differs from
                    // DESCRIPTOR before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    MultiInstanceInvalidationCallback _arg0 =
                            MultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder());
                    String _arg1 = data.readString();
                    // The cast requires every concrete subclass to be
                    // MultiInstanceInvalidationService$b; the int result is written after the
                    // no-exception marker.
                    int _result = ((MultiInstanceInvalidationService$b) this).b(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
            case 3:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg02 = data.readInt();
                    String[] _arg12 = data.createStringArray();
                    ((MultiInstanceInvalidationService$b) this).a(_arg02, _arg12);
                    return true;
                }
            case 2:
                {
                    data.enforceInterface(DESCRIPTOR);
                    MultiInstanceInvalidationCallback _arg03 =
                            MultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder());
                    int _arg13 = data.readInt();
                    MultiInstanceInvalidationService$b service = (MultiInstanceInvalidationService$b) this;
                    // Unregistering the callback and removing its id happen under one lock on
                    // this$0.c, so other code that locks c never sees one step done without the
                    // other.
                    synchronized (service.this$0.c) {
                        service.this$0.c.unregister(_arg03);
                        service.this$0.b.remove(Integer.valueOf(_arg13));
                    }
                    reply.writeNoException();
                    return true;
                }
            // Answers the standard interface query with the descriptor; codes that are not handled
            // fall through to Binder's default handling.
            case IBinder.INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
        }
        return super.onTransact(code, data, reply, flags);
    }

    public MultiInstanceInvalidationStub() {
        // Attaching under DESCRIPTOR lets a same-process queryLocalInterface call return this stub
        // rather than a proxy.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
