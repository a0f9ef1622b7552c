/*
 * Parcelable holder for a token string, three flags and a Context. The constructor turns an
 * IBinder back into the Context through RemoteObject.Stub.asInterface and ObjectHolder.unwrap.
 * writeToParcel wraps the Context in a new ObjectHolder and writes the five fields under ids 1 to
 * 5 inside one header.
 */
package io.super_.cart;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class TokenBundle extends ParcelableBase {

    public static final Parcelable.Creator<TokenBundle> CREATOR = new TokenBundleCreator();
    public final String token;
    public final boolean retry;
    public final boolean secure;
    public final Context context;
    public final boolean enabled;

    public TokenBundle(String token, boolean retry, boolean secure, IBinder binder, boolean enabled) {
        this.token = token;
        this.retry = retry;
        this.secure = secure;
        // The cast throws ClassCastException if the unwrapped object is not a Context.
        this.context = (Context) ObjectHolder.unwrap(RemoteObject.Stub.asInterface(binder));
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // 20293 is the object header id
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.token);
        ParcelWriter.writeBoolean(parcel, 2, this.retry);
        ParcelWriter.writeBoolean(parcel, 3, this.secure);
        ParcelWriter.writeBinder(parcel, 4, new ObjectHolder(this.context));
        ParcelWriter.writeBoolean(parcel, 5, this.enabled);
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
