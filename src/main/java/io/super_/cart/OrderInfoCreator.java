/*
 * Rebuilds an OrderInfo from a Parcel. The loop keeps reading while the parcel position is before
 * the value returned at the start. Each step reads an int header and dispatches on the header's
 * low 16 bits, filling one local per field id. Locals start at null, 0 or false, so any id that
 * never appears reaches the constructor with that default. newArray supplies typed arrays of
 * OrderInfo.
 */
package io.super_.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class OrderInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.o(parcel);
        long firstTimestamp = 0;
        long secondTimestamp = 0;
        long thirdTimestamp = 0;
        String firstString = null;
        String secondString = null;
        UserAttributeParcel userAttributeParcel = null;
        String thirdString = null;
        ItemParcel firstItem = null;
        ItemParcel secondItem = null;
        ItemParcel thirdItem = null;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header, so the upper bits never
            // affect which case runs.
            switch ((char) i) {
                // Ids and types interleave: strings at 2, 3 and 7, timestamps at 5, 9 and 11,
                // items at 8, 10 and 12, a UserAttributeParcel at 4 and the flag at 6.
                case 2:
                    firstString = SafeParcelReader.d(parcel, i);
                    break;
                case 3:
                    secondString = SafeParcelReader.d(parcel, i);
                    break;
                case 4:
                    userAttributeParcel = SafeParcelReader.c(parcel, i, UserAttributeParcel.CREATOR);
                    break;
                case 5:
                    firstTimestamp = SafeParcelReader.l(parcel, i);
                    break;
                case 6:
                    flag = SafeParcelReader.i(parcel, i);
                    break;
                case 7:
                    thirdString = SafeParcelReader.d(parcel, i);
                    break;
                case 8:
                    firstItem = SafeParcelReader.c(parcel, i, ItemParcel.CREATOR);
                    break;
                case 9:
                    secondTimestamp = SafeParcelReader.l(parcel, i);
                    break;
                case 10:
                    secondItem = SafeParcelReader.c(parcel, i, ItemParcel.CREATOR);
                    break;
                case 11:
                    thirdTimestamp = SafeParcelReader.l(parcel, i);
                    break;
                case 12:
                    thirdItem = SafeParcelReader.c(parcel, i, ItemParcel.CREATOR);
                    break;
                // Every id outside 2 to 12, including 1, lands here instead of being stored.
                default:
                    SafeParcelReader.n(parcel, i);
                    break;
            }
        }
        SafeParcelReader.h(parcel, end);
        // Arguments are passed in ascending field id order, 2 through 12.
        return new OrderInfo(firstString, secondString, userAttributeParcel, firstTimestamp, flag, thirdString, firstItem, secondTimestamp, secondItem, thirdTimestamp, thirdItem);
    }

    @Override
    public final Object[] newArray(int i) {
        return new OrderInfo[i];
    }
}
