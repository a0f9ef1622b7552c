/*
 * Parcelable arguments carrying a comment and the result key it goes back under, with equality and
 * hashing over both fields. writeToParcel writes the comment first and then the key's own parcel
 * data, and Creator reads them back in that order, so the two methods must change together.
 */
package io.super_.cart;

import android.os.Parcel;
import android.os.Parcelable;

public final class ScreenArguments4 implements ParcelableItem {

    /**
     * Android looks up this static field by name when it rebuilds the object from a Parcel.
     */
    public static final Parcelable.Creator<ScreenArguments4> CREATOR = new Creator();
    public final String comment;
    public final ScreenResultKey<CommentEvent> resultKey;

    @Override
    public final String toString() {
        return "ScreenArguments(comment=" + comment + ", resultKey=" + resultKey + ")";
    }

    public ScreenArguments4(String comment, ScreenResultKey<CommentEvent> resultKey) {
        super();
        // Both arguments are null-checked before being stored.
        ImageLoader.checkParamNotNull(comment, "comment");
        ImageLoader.checkParamNotNull(resultKey, "resultKey");
        this.comment = comment;
        this.resultKey = resultKey;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScreenArguments4)) {
            return false;
        } else {
            ScreenArguments4 param = (ScreenArguments4) other;
            if (!ImageLoader.equalsNullSafe(comment, param.comment)) {
                return false;
            } else if (!ImageLoader.equalsNullSafe(resultKey, param.resultKey)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final int hashCode() {
        // For example, comment "a" has hash 97, so the result is 97 * 31 = 3007 plus the key's
        // hash.
        int code = this.comment.hashCode();
        return code * 31 + this.resultKey.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ImageLoader.checkParamNotNull(out, "out");
        out.writeString(this.comment);
        this.resultKey.writeToParcel(out, flags);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            ImageLoader.checkParamNotNull(parcel, "parcel");
            // The comment must be read before the key because it was written first. A null string
            // read here goes on to the constructor's check.
            String comment = parcel.readString();
            ScreenResultKey resultKey = (ScreenResultKey) ScreenResultKey.CREATOR.createFromParcel(parcel);

            return new ScreenArguments4(comment, (ScreenResultKey<CommentEvent>) resultKey);
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new ScreenArguments4[size];
        }
    }

}
