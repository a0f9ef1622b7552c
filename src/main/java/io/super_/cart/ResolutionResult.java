/*
 * Carries a status code and an optional Intent as a parcelable result, and reports a code of zero
 * as success and any other code as canceled. writeToParcel writes the fields into a safe-parcel
 * object header under ids 1 to 3. CREATOR, an IntentParcelCreator, must read back that same
 * layout.
 */
package io.super_.cart;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Represents a resolution result. */
public final class ResolutionResult extends AbstractSafeParcelable implements Result {

    public final int versionCode;
    public int statusCode;
    public Intent intent;

    public ResolutionResult() {
        // A default result has version 2, status 0 (success) and no intent.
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
        // Only a status code of zero maps to Status.RESULT_SUCCESS; every other value, negatives included, maps
        // to Status.RESULT_CANCELED.
        return this.statusCode == 0 ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeInt(parcel, 2, this.statusCode);
        // The final false leaves a null intent out of the parcel entirely instead of writing an
        // empty field.
        SafeParcelWriter.writeParcelable(parcel, 3, this.intent, flags, false);
        // This fills in the object size at headerStart; without it a reader cannot find where the
        // object ends.
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
