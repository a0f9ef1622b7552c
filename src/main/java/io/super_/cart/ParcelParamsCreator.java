/*
 * Rebuilds parameter objects from a safe parcel. It reads the object header, then walks the fields
 * until the object's end, storing each known field by its id, and builds the object from whatever
 * was found. Fields absent from the parcel keep zero, false or null. Unknown ids are skipped, so
 * parcels with extra fields still load.
 */
package io.super_.cart;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelParamsCreator implements Parcelable.Creator
{
    public final Object createFromParcel(Parcel parcel)
    {
        // Returns the position where this object's fields end, which bounds the loop.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long firstLong = 0L;
        long secondLong = 0L;
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        Bundle bundle = null;
        String fourthString = null;
        boolean booleanValue = false;
        while(parcel.dataPosition() < end)
        {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field id.
            switch((char)header)
            {
                case 1:
                    firstLong = SafeParcelReader.readLong(parcel, header);
                    break;

                case 2:
                    secondLong = SafeParcelReader.readLong(parcel, header);
                    break;

                case 3:
                    booleanValue = SafeParcelReader.readBoolean(parcel, header);
                    break;

                case 4:
                    firstString = SafeParcelReader.createString(parcel, header);
                    break;

                case 5:
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;

                case 6:
                    thirdString = SafeParcelReader.createString(parcel, header);
                    break;

                case 7:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;

                case 8:
                    fourthString = SafeParcelReader.createString(parcel, header);
                    break;

                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Checks that reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor order differs from the field ids: the boolean from field 3 comes after
        // both longs.
        return new ParcelParams(firstLong, secondLong, booleanValue, firstString, secondString, thirdString, bundle, fourthString);
    }

    public final Object[] newArray(int size)
    {
        // Array factory required by Parcelable.Creator for typed arrays.
        return new ParcelParams[size];
    }


}
