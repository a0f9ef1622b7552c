/*
 * Writes ParcelData into a parcel in the SafeParcel layout and reads it back. writeToParcel puts
 * each field under a numbered tag inside an object header. createFromParcel reads the tagged
 * fields in whatever order they arrive until the header's end, so the tags must stay the same on
 * both sides. Tag 9 is neither written nor read. A field missing from the parcel keeps the default
 * set before the read loop.
 */
package io.super_.cart;


import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableCreator implements Parcelable.Creator {
    public static void writeToParcel(ParcelData parcelData, Parcel dest, int flags) {
        // The returned value must be passed to finishObjectHeader after the last field; the fields
        // written between the two calls form the object.
        int header = Helpers.beginObjectHeader(dest, 20293);
        Helpers.writeInt(dest, 1, parcelData.versionCode);
        Helpers.writeInt(dest, 2, parcelData.authType);
        Helpers.writeInt(dest, 3, parcelData.rateLimit);
        Helpers.writeString(dest, 4, parcelData.packageName);
        Helpers.writeIBinder(dest, 5, parcelData.endpointId);
        Helpers.writeTypedArray(dest, 6, parcelData.scopes, flags);
        Helpers.writeBundle(dest, 7, parcelData.bundle);
        Helpers.writeParcelable(dest, 8, parcelData.account, flags);
        Helpers.writeTypedArray(dest, 10, parcelData.deviceAttributes, flags);
        Helpers.writeTypedArray(dest, 11, parcelData.gcoreFeatures, flags);
        boolean hasDupe = parcelData.disablePreload;
        Helpers.writeBoolean(dest, 12, hasDupe);
        Helpers.writeInt(dest, 13, parcelData.auditSignLevel);
        Helpers.writeBoolean(dest, 14, parcelData.fromMainBrowser);
        Helpers.writeString(dest, 15, parcelData.manualAccountName);
        Helpers.finishObjectHeader(dest, header);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position just past this object, taken from its header.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        int authType = 0;
        int rateLimit = 0;

        // Defaults for fields the parcel does not contain: an empty Bundle rather than null,
        // shared default arrays, zero and false for primitives, and null for the rest.
        Scope[] scopes = ParcelData.DEFAULT_SCOPES;
        Bundle bundle = new Bundle();
        NamedVersion[] deviceAttributes;
        NamedVersion[] gcoreFeatures;
        // Both arrays start as the same default instance; reading tag 10 or 11 replaces only its
        // own variable.
        deviceAttributes = gcoreFeatures = ParcelData.DEFAULT_KEYS;

        String packageName = null, manualAccountName = null;
        IBinder endpointId = null;
        Account account = null;
        boolean disablePreload = false;
        int auditSignLevel = 0;
        boolean fromMainBrowser = false;
        // Each pass consumes one field header and its value.
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            // The header int keeps the tag in its low 16 bits, which the char cast extracts; the
            // full int still goes to the readers so they can find the field's size.
            switch ((char) field) {
                case 1: {
                    versionCode = SafeParcelReader.readInt(parcel, field);
                    break;
                }
                case 2: {
                    authType = SafeParcelReader.readInt(parcel, field);
                    break;
                }
                case 3: {
                    rateLimit = SafeParcelReader.readInt(parcel, field);
                    break;
                }
                case 4: {
                    packageName = SafeParcelReader.createString(parcel, field);
                    break;
                }
                case 5: {
                    endpointId = SafeParcelReader.readIBinder(parcel, field);
                    break;
                }
                case 6: {
                    scopes = SafeParcelReader.createTypedArray(parcel, field, Scope.CREATOR);
                    break;
                }
                case 7: {
                    bundle = SafeParcelReader.createBundle(parcel, field);
                    break;
                }
                case 8: {
                    account = SafeParcelReader.createParcelable(parcel, field, Account.CREATOR);
                    break;
                }
                case 10: {
                    deviceAttributes = SafeParcelReader.createTypedArray(parcel, field, NamedVersion.CREATOR);
                    break;
                }
                case 11: {
                    gcoreFeatures = SafeParcelReader.createTypedArray(parcel, field, NamedVersion.CREATOR);
                    break;
                }
                case 12: {
                    disablePreload = SafeParcelReader.readBoolean(parcel, field);
                    break;
                }
                case 13: {
                    auditSignLevel = SafeParcelReader.readInt(parcel, field);
                    break;
                }
                case 14: {
                    fromMainBrowser = SafeParcelReader.readBoolean(parcel, field);
                    break;
                }
                case 15: {
                    manualAccountName = SafeParcelReader.createString(parcel, field);
                    break;
                }
                default: {
                    // A tag with no case is skipped by its stated size, so extra fields do not
                    // stop the read.
                    SafeParcelReader.skipUnknownField(parcel, field);
                    break;
                }
            }
        }

        // Throws if the reads did not end exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelData(versionCode, authType, rateLimit, packageName, endpointId, scopes, bundle, account, deviceAttributes, gcoreFeatures, disablePreload, auditSignLevel, fromMainBrowser, manualAccountName);
    }

    @Override
    public final Object[] newArray(int i) {
        // Array factory required by Parcelable.Creator; the slots start null.
        return new ParcelData[i];
    }
}
