/*
 * Parcelable holder of an Android Messenger built from a binder. It is written to a parcel as the
 * bare strong binder. Equality and hashing delegate to that binder, so two wrappers over the same
 * binder are equal. CREATOR is the Parcelable factory that reads instances back.
 */
package io.super_.cart;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class MessengerWrapper implements Parcelable {

   /**
    * Not final, so getBinder and writeToParcel check it for null before use.
    */
   public Messenger messenger;

   public static final Parcelable.Creator<MessengerWrapper> CREATOR = new MessengerWrapperCreator();

   public MessengerWrapper(IBinder binder) {
      this.messenger = new Messenger(binder);
   }

   public final IBinder getBinder() {
      Messenger messenger = this.messenger;

      Objects.requireNonNull(messenger);
      return messenger.getBinder();
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == null) {
         return false;
      } else {
         try {
            // Any object that is not a MessengerWrapper fails the cast and gives false instead of
            // an exception.
            boolean same = this.getBinder().equals(((MessengerWrapper)other).getBinder());
            return same;
         } catch (ClassCastException e) {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Uses the binder's hash so it stays consistent with equals.
      return this.getBinder().hashCode();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      Messenger messenger = this.messenger;

      Objects.requireNonNull(messenger);
      // Only the binder is written, so a reader rebuilds the Messenger from it.
      parcel.writeStrongBinder(messenger.getBinder());
   }
}
