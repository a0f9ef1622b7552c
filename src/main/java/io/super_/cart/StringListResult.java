/*
 * Safe-parcelable result holding a list of strings and an optional token. Its status depends only
 * on whether the token is set.
 */
package io.super_.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

public final class StringListResult extends SafeParcelableBase implements StatusResult {
    public static final Parcelable.Creator<StringListResult> CREATOR = new StringListResultCreator();
    public final List<String> items;
    public final String token;

    public StringListResult(List<String> list, String str) {
        this.items = list;
        this.token = str;
    }

    @Override
    public final Status getStatus() {
        // A non-null token gives Status.f, and a null one gives Status.j.
        if (this.token != null) {
            return Status.f;
        }
        return Status.j;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Items go in field 1 and the token in field 2, between the header opened here and the one
        // closed by finishObjectHeader at the returned position.
        int headerPosition = CommonUtils.beginObjectHeader(parcel, 20293);
        CommonUtils.writeStringList(parcel, 1, this.items);
        CommonUtils.writeString(parcel, 2, this.token);
        CommonUtils.finishObjectHeader(parcel, headerPosition);
    }
}
