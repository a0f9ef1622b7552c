package io.super_.cart

import android.os.Parcel
import android.os.Parcelable

/** Screen arguments that only name the router (by its qualifier) of the flow that opened the screen. */
data class RouterArgs(val routerQualifier: ResultBundle) : ParcelableItem {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = routerQualifier.writeToParcel(out, flags)

    companion object CREATOR : Parcelable.Creator<RouterArgs> {
        override fun createFromParcel(source: Parcel) = RouterArgs(ResultBundle.createFromParcel(source))
        override fun newArray(size: Int) = arrayOfNulls<RouterArgs>(size)
    }
}
