/*
 * Binder proxy for the Google certificates service interface. Each call gets a request parcel from
 * newRequest, writes its arguments, and transacts with its own code: 6 for requestCertificate, 7
 * for isValid and 5 for verifyCertificate. It then reads the reply and recycles the reply parcel.
 */
package io.super_.cart;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class GoogleCertificatesProxy extends BaseBinderProxy implements CertificatesApi {

    public GoogleCertificatesProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi", 1);
    }

    @Override
    public final CertificateResult requestCertificate(TokenBundle request) throws RemoteException {
        Parcel data = this.newRequest();
        int marker = ParcelHelper.marker;
        // The leading 1 marks a non-null Parcelable ahead of its body, following the usual AIDL
        // convention. The receiving side reads the flag before the object.
        data.writeInt(1);
        request.writeToParcel(data, 0);
        Parcel reply = this.transact(6, data);
        // readTyped reads the reply with the same presence-flag convention and builds the result
        // through CertificateResult.CREATOR.
        CertificateResult result = (CertificateResult) ParcelHelper.readTyped(reply, CertificateResult.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isValid() throws RemoteException {
        Parcel reply = this.transact(7, this.newRequest());
        int marker = ParcelHelper.marker;
        // Any nonzero int in the reply counts as true.
        boolean valid = reply.readInt() != 0;
        reply.recycle();
        return valid;
    }

    @Override
    public final boolean verifyCertificate(CertificateQuery query, RemoteObjectHandle handle) throws RemoteException {
        Parcel data = this.newRequest();
        int marker = ParcelHelper.marker;
        data.writeInt(1);
        query.writeToParcel(data, 0);
        // The handle follows the query, so the remote side must read the arguments in the same
        // order.
        ParcelHelper.writeBinder(data, handle);
        Parcel reply = this.transact(5, data);
        boolean verified = reply.readInt() != 0;
        reply.recycle();
        return verified;
    }
}
