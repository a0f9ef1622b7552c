/*
 * Binder stub for a certificate-data service. It answers incoming transactions from this object's
 * own state, which it reads by casting itself to CertificateFingerprint, so only that subclass can
 * serve codes 1 and 2.
 */
package io.super_.cart;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.Parcel;

public abstract class CertDataStub extends BinderStub implements ServiceInfo {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    // Code 1 returns the wrapped certificate bytes, code 2 their hash value.
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        IObjectWrapper objectWrapper;
        int hashValue;
        if (code == 1) {
            objectWrapper = ((CertificateFingerprint) this).getCallback();
            // writeNoException comes before each result, so the reply starts with the no-exception
            // header that a Parcel reader expects before the payload.
            reply.writeNoException();
            // A null wrapper is sent as a null binder instead of being dereferenced.
            reply.writeStrongBinder(objectWrapper == null ? null : objectWrapper.asBinder());
            return true;
        } else if (code != 2) {
            // Any other code returns false and writes nothing to reply.
            return false;
        } else {
            CertificateFingerprint me = (CertificateFingerprint) this;
            hashValue = me.hashValue;
            reply.writeNoException();
            reply.writeInt(hashValue);
            return true;
        }
    }
}
