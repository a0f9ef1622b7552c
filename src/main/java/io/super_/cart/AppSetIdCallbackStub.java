/*
 * Binder callback that decodes an app-set-id reply and completes a pending task. Transaction code
 * 1 carries an optional Status followed by an optional AppSetIdInfo, each preceded by a presence
 * int. The info becomes an AppSetIdResult, and the task completion held by the
 * AppSetIdCallbackImpl subclass receives either that result or an ApiException built from the
 * status.
 */
package io.super_.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public abstract class AppSetIdCallbackStub
        extends BinderStub
{

    public AppSetIdCallbackStub() {
        // Registers under the Play services app-set callback interface descriptor, so transactions
        // addressed to that interface reach onTransact.
        super("com.google.android.gms.appset.internal.IAppSetIdCallback", 0);
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel) {
        // Only code 1 is handled; any other code returns false, so the caller treats it as
        // unhandled.
        if (i == 1) {
            Parcelable.Creator<Status> creator = Status.CREATOR;
            int i2 = ClassLoaderHolder.DEFAULT_VALUE;
            int readInt = parcel.readInt();
            AppSetIdResult result = null;
            // A leading int of 0 means the Status was written as null; otherwise the Status body
            // follows in the parcel.
            Status status = (Status) (readInt == 0 ? null : (Parcelable) creator.createFromParcel(parcel));
            Parcelable.Creator<AppSetIdInfo> creator2 = AppSetIdInfo.CREATOR;
            AppSetIdInfo appSetIdInfo = (AppSetIdInfo) (parcel.readInt() == 0 ? null : (Parcelable) creator2.createFromParcel(parcel));
            // The cast requires every instance to be an AppSetIdCallbackImpl, the subclass that
            // owns the completion.
            AppSetIdCallbackImpl callback = (AppSetIdCallbackImpl) this;
            if (appSetIdInfo != null) {
                result = new AppSetIdResult(appSetIdInfo.id, appSetIdInfo.scope);
            }
            TaskCompletion completion = callback.completion;
            // On success the completion gets the result, which stays null when no info was sent;
            // otherwise the status is turned into an ApiException.
            if (status.isSuccess()) {
                completion.setResult(result);
            } else {
                completion.setException(new ApiException(status));
            }
            return true;
        }
        return false;
    }
}
