/*
 * Binder interface that sends one Bundle to a remote object and receives a Bundle back. Proxy
 * marshals the call: it writes the interface token, a presence marker of 1 and the bundle, then
 * transacts code 1. It rethrows any remote exception and finally reads a reply marker, where 0
 * means a null result.
 */
package io.super_.cart;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface BundleService extends IInterface {

  Bundle exchangeBundle(Bundle bundle) throws RemoteException;

  abstract class Stub extends StubBase implements BundleService {
    public static final int ID;

    static {
      ID = 0;
    }

    public static final class Proxy extends ProxyBase implements BundleService {

      @Override
      public final Bundle exchangeBundle(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        int flag = ParcelHelpers.defaultFlag;
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        Parcel reply = Parcel.obtain();
        try {
          remote.transact(1, data, reply, 0);
          reply.readException();
        } catch (RuntimeException e) {
          // The reply is recycled here only on a runtime exception, because the normal path still
          // reads from it and recycles it afterwards.
          reply.recycle();
          throw e;
        } finally {
          data.recycle();
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
        reply.recycle();
        return result;
      }

      public Proxy(IBinder binder) {
        super(binder);
      }
    }
  }
}
