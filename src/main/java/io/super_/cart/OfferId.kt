package io.super_.cart

import android.os.Parcel
import android.os.Parcelable

/** A product offer's id on the server; the cart counts amounts per offer. */
data class OfferId(val value: Long) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeLong(value)

    companion object CREATOR : Parcelable.Creator<OfferId> {
        override fun createFromParcel(source: Parcel) = OfferId(source.readLong())
        override fun newArray(size: Int) = arrayOfNulls<OfferId>(size)
    }
}
