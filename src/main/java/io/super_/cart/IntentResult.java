package io.super_.cart;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A request code, a result code and the result intent, as safe-parcel fields 1 to 3 (read by IntentParcelCreator). */
public final class IntentResult implements Parcelable {
    public static final Parcelable.Creator CREATOR = new IntentParcelCreator();

    public final int requestCode;
    public final int resultCode;
    public final Intent intent;

    public IntentResult(int requestCode, int resultCode, Intent intent) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.intent = intent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, requestCode);
        SafeParcelWriter.writeInt(parcel, 2, resultCode);
        SafeParcelWriter.writeParcelable(parcel, 3, intent, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
