/*
 * Writes and reads UserAttributeParcel objects in safe-parcel form, where each field sits under
 * its own number inside one header block. writeToParcel writes fields 1 to 3, 6 and 7 through
 * ParcelWriter, and writes the Long and Double fields by hand only when they are non-null.
 * createFromParcel walks the parcel field by field, keeps defaults for any field that is absent,
 * and builds the object. newArray supplies the typed array that Parcelable.Creator needs.
 */
package io.super_.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TotalInfoCreator implements Parcelable.Creator {
    public static void writeToParcel(UserAttributeParcel userAttributeParcel, Parcel parcel) {
        // k from beginHeader must be passed back to finishHeader at the end to close the block.
        int k = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, userAttributeParcel.type);
        ParcelWriter.writeString(parcel, 2, userAttributeParcel.name);
        ParcelWriter.writeLong(parcel, 3, userAttributeParcel.timestamp);
        Long l = userAttributeParcel.longValue;
        // A null Long writes nothing for field 4, so the reader keeps longValue null; the Double
        // and field 8 work the same way.
        if (l != null) {
            // header of field 4 with an 8-byte payload
            parcel.writeInt(524292);
            parcel.writeLong(l);
        }
        ParcelWriter.writeString(parcel, 6, userAttributeParcel.stringValue);
        ParcelWriter.writeString(parcel, 7, userAttributeParcel.origin);
        Double d = userAttributeParcel.doubleValue;
        if (d != null) {
            // header of field 8 with an 8-byte payload
            parcel.writeInt(524296);
            parcel.writeDouble(d);
        }
        ParcelWriter.finishHeader(parcel, k);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop runs while the data position is below i, reading one header int per field.
        int i = SafeParcelReader.o(parcel);
        // Defaults for absent fields: 0 for type and timestamp, null for everything else.
        int j = 0;
        Double d = null;
        String nameValue = null;
        String stringValue = null;
        Long longValue = null;
        long l = 0;
        String originValue = null;
        Float floatValue = null;
        while (parcel.dataPosition() < i) {
            int k = parcel.readInt();
            // The char cast keeps the low 16 bits as the field number. 524292 is 8 * 65536 + 4, so
            // the Long written above lands in case 4.
            switch ((char) k) {
                case 1:
                    j = SafeParcelReader.k(parcel, k);
                    break;
                case 2:
                    nameValue = SafeParcelReader.d(parcel, k);
                    break;
                case 3:
                    l = SafeParcelReader.l(parcel, k);
                    break;
                case 4: {
                    int n = SafeParcelReader.m(parcel, k);
                    // When m returns 0, the Long stays null; otherwise p is called with n and 8
                    // before the long is read. Cases 5 and 8 follow the same pattern with 4 and 8.
                    if (n == 0) {
                        longValue = null;
                        break;
                    } else {
                        SafeParcelReader.p(parcel, n, 8);
                        longValue = parcel.readLong();
                        break;
                    }
                }
                case 5: {
                    int n = SafeParcelReader.m(parcel, k);
                    if (n == 0) {
                        floatValue = null;
                        break;
                    } else {
                        SafeParcelReader.p(parcel, n, 4);
                        floatValue = parcel.readFloat();
                        break;
                    }
                }
                case 6:
                    stringValue = SafeParcelReader.d(parcel, k);
                    break;
                case 7:
                    originValue = SafeParcelReader.d(parcel, k);
                    break;
                case 8: {
                    int n = SafeParcelReader.m(parcel, k);
                    if (n == 0) {
                        d = null;
                        break;
                    } else {
                        SafeParcelReader.p(parcel, n, 8);
                        d = parcel.readDouble();
                        break;
                    }
                }
                // Field numbers without a case are passed to n instead of being stored.
                default:
                    SafeParcelReader.n(parcel, k);
                    break;
            }
        }
        SafeParcelReader.h(parcel, i);
        // The arguments follow the constructor order, with floatValue before stringValue, not
        // field-number order. floatValue stays null for parcels from writeToParcel, which writes
        // no field 5.
        return new UserAttributeParcel(j, nameValue, l, longValue, floatValue, stringValue, originValue, d);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the concrete type with i slots, all null.
        return new UserAttributeParcel[i];
    }
}
