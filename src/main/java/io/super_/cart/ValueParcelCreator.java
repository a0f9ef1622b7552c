package io.super_.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ValueParcelCreator implements Parcelable.Creator {

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.o(parcel);

      String name = null;
      int intValue = 0;

      long longValue;
      for (longValue = -1L; parcel.dataPosition() < end; ) {
         int header = parcel.readInt();
         switch ((char) header) {
         case '\u0001':
            name = SafeParcelReader.d(parcel, header);
            break;
         case '\u0002':
            intValue = SafeParcelReader.k(parcel, header);
            break;
         case '\u0003':
            longValue = SafeParcelReader.l(parcel, header);
            break;
         default:
            SafeParcelReader.n(parcel, header);
         }
      }

      SafeParcelReader.h(parcel, end);
      return new sk0(name, intValue, longValue);
   }

   @Override
   public final Object[] newArray(int size) {
      return new sk0[size];
   }
}
