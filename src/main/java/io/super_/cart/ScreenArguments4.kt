package io.super_.cart

import android.os.Parcel
import android.os.Parcelable

/** The checkout comment screen's arguments: the comment so far and the key its edited text goes back under. */
data class ScreenArguments4(
    @JvmField val comment: String,
    @JvmField val resultKey: ScreenResultKey<CommentEvent>,
) : ParcelableItem {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(comment)
        resultKey.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ScreenArguments4> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = ScreenArguments4(
            parcel.readString().orEmpty(),
            ScreenResultKey.CREATOR.createFromParcel(parcel) as ScreenResultKey<CommentEvent>,
        )

        override fun newArray(size: Int): Array<ScreenArguments4?> = arrayOfNulls(size)
    }
}
