/*
 * Parcelable bundle of an IntentSender, an Intent and two int flag words. It can travel through a
 * Parcel by way of CREATOR, which rebuilds it with the Parcel constructor. Fields are written and
 * read back one by one in the same order.
 */
package io.super_.cart;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public final class IntentSenderRequest implements Parcelable {
    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new Parcelable.Creator<IntentSenderRequest>() {
        @Override 
        public final IntentSenderRequest createFromParcel(Parcel parcel) {
            return new IntentSenderRequest(parcel);
        }

        @Override 
        public final IntentSenderRequest[] newArray(int i) {
            return new IntentSenderRequest[i];
        }
    };

    public final IntentSender intentSender;
    public final Intent fillInIntent;
    public final int flagsMask;
    public final int flagsValues;

    public IntentSenderRequest(IntentSender intentSender, Intent intent, int i, int i2) {
        this.intentSender = intentSender;
        this.fillInIntent = intent;
        this.flagsMask = i;
        this.flagsValues = i2;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public IntentSenderRequest(Parcel parcel) {
        // Reads must follow the order used in writeToParcel: sender, fill-in intent, mask, values.
        // A change on either side must be mirrored on the other, or fields are read from the wrong
        // place in the parcel.
        this.intentSender = (IntentSender) parcel.readParcelable(IntentSender.class.getClassLoader());
        // Each Parcelable read uses the class loader of its own expected type to resolve the
        // written object.
        this.fillInIntent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
        this.flagsMask = parcel.readInt();
        this.flagsValues = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.intentSender, i);
        parcel.writeParcelable(this.fillInIntent, i);
        parcel.writeInt(this.flagsMask);
        parcel.writeInt(this.flagsValues);
    }
}
