/*
 * Wraps a Koin qualifier name so it can be parcelled and used again to look up the same
 * definition, because only the name string is stored.
 */
package io.super_.cart

import android.os.Parcel
import android.os.Parcelable
import org.koin.core.qualifier.Qualifier

/** A Koin qualifier that can travel in a fragment's arguments. */
data class ResultBundle(override val value: String) : Qualifier, Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Only the name is written, and createFromParcel reads it back with readString()!!.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(value)

    companion object CREATOR : Parcelable.Creator<ResultBundle> {
        override fun createFromParcel(source: Parcel) = ResultBundle(source.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<ResultBundle>(size)
    }
}
