/*
 * Compares certificate bytes with another ServiceInfo. The value used for both hashCode and
 * getVersion is the Arrays.hashCode of the byte array given to the constructor, while
 * getCertificateBytes supplies the bytes that are wrapped for callers and compared in equals.
 * equals first rejects on a version mismatch, then unwraps the other side's callback and compares
 * the bytes element by element.
 */
package io.super_.cart;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertificateFingerprint extends CertDataStub {
    public final int hashValue;

    public CertificateFingerprint(byte[] bArr) {
        // Construction fails with IllegalArgumentException unless exactly 25 bytes are given;
        // those bytes are hashed but not kept.
        Preconditions.checkArgument(bArr.length == 25);
        this.hashValue = Arrays.hashCode(bArr);
    }

    public static byte[] toLatin1Bytes(String str) {
        try {
            // ISO-8859-1 maps each char below 256 to one byte, giving one byte per char; every
            // Java platform supports this charset, so the AssertionError path cannot occur.
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && (obj instanceof ServiceInfo)) {
            try {
                ServiceInfo serviceInfo = (ServiceInfo) obj;
                if (serviceInfo.getVersion() != this.hashValue) {
                    return false;
                }
                IObjectWrapper callback = serviceInfo.getCallback();
                if (callback == null) {
                    return false;
                }
                byte[] otherBytes = (byte[]) ObjectWrapper.unwrap(callback);
                return Arrays.equals(getCertificateBytes(), otherBytes);
            } catch (RemoteException e) {
                // A RemoteException from the other side is logged and treated as not equal rather
                // than rethrown.
                Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
                return false;
            }
        }
        return false;
    }

    @Override
    public final int getVersion() {
        return this.hashValue;
    }

    @Override
    public final IObjectWrapper getCallback() {
        return ObjectWrapper.wrap(getCertificateBytes());
    }

    public abstract byte[] getCertificateBytes();

    @Override
    public final int hashCode() {
        return this.hashValue;
    }
}
