/*
 * Wraps a server product id so it can pass through a Parcel as a single long.
 */
package io.super_.cart

import android.os.Parcel
import android.os.Parcelable

/** A product's id on the server. */
data class ServerId(val value: Long) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeLong(value)

    companion object CREATOR : Parcelable.Creator<ServerId> {
        // Reads back the one long that writeToParcel writes, so the two must stay in step.
        override fun createFromParcel(source: Parcel) = ServerId(source.readLong())
        override fun newArray(size: Int) = arrayOfNulls<ServerId>(size)
    }
}
