package io.super_.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ValueParcelCreator implements Parcelable.Creator {

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);

      String name = null;
      int intValue = 0;

      long longValue;
      for (longValue = -1L; parcel.dataPosition() < end; ) {
         int header = parcel.readInt();
         switch ((char) header) {
         case '\u0001':
            name = SafeParcelReader.createString(parcel, header);
            break;
         case '\u0002':
            intValue = SafeParcelReader.readInt(parcel, header);
            break;
         case '\u0003':
            longValue = SafeParcelReader.readLong(parcel, header);
            break;
         default:
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      return new Feature(name, intValue, longValue);
   }

   @Override
   public final Object[] newArray(int size) {
      return new Feature[size];
   }
}
