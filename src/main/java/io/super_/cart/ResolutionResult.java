package io.super_.cart;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/** Represents a resolution result. */
public final class ResolutionResult extends ParcelableBase implements StatusResult {

    public final int versionCode;
    public int statusCode;
    public Intent intent;

    /**
     * Defaults to version code 2, status code 0 and no intent.
     */
    public ResolutionResult() {
        versionCode = 2;
        statusCode = 0;
        intent = null;
    }

    public static final Parcelable.Creator<ResolutionResult> CREATOR = new IntentParcelCreator();

    public ResolutionResult(int versionCode, int statusCode, Intent intent) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.intent = intent;
    }

    @Override
    public Status getStatus() {
        // Only a status code of zero maps to Status.f; every other value, negatives included, maps
        // to Status.j.
        return this.statusCode == 0 ? Status.f : Status.j;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields are written with ids 1 to 3 between beginHeader and finishHeader. finishHeader
        // must come after the last field, because it closes the header opened here.
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        ParcelWriter.writeInt(parcel, 2, this.statusCode);
        ParcelWriter.writeParcelable(parcel, 3, this.intent, flags);
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
