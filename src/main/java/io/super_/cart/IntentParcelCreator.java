/*
 * Rebuilds a ResolutionResult from a safe-parcelable parcel: the object header gives the end
 * position, then each field header is read and dispatched by its id until that end is reached;
 * fields absent from the parcel keep a null intent and zero codes.
 */
package io.super_.cart;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentParcelCreator implements Parcelable.Creator {

   @Override
   public final Object createFromParcel(Parcel parcel) {
      Intent intent = null;
      int resultCode = 0;
      int requestCode = 0;
      int end = SafeParcelReader.validateObjectHeader(parcel);

      while(parcel.dataPosition() < end) {
         int next = parcel.readInt();
         // The char cast keeps the low 16 bits, the field id; the reader calls get the full header
         // so they can find the field size.
         switch((char)next) {
         case 1:
            requestCode = SafeParcelReader.readInt(parcel, next);
            break;
         case 2:
            resultCode = SafeParcelReader.readInt(parcel, next);
            break;
         case 3:
            intent = SafeParcelReader.createParcelable(parcel, next, Intent.CREATOR);
            break;
         default:
            SafeParcelReader.skipUnknownField(parcel, next);
         }
      }

      // Fails if reading did not stop exactly at the end recorded in the header.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new ResolutionResult(requestCode, resultCode, intent);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ResolutionResult[size];
   }
}
