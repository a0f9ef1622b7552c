package io.super_.cart

import android.os.Parcel
import android.os.Parcelable

/** The search screen's arguments: the router qualifier of the flow that opened it. */
data class SearchAdjustments(val qualifier: ResultBundle) : ParcelableItem {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = qualifier.writeToParcel(out, flags)

    companion object CREATOR : Parcelable.Creator<SearchAdjustments> {
        override fun createFromParcel(source: Parcel) = SearchAdjustments(ResultBundle.createFromParcel(source))
        override fun newArray(size: Int) = arrayOfNulls<SearchAdjustments>(size)
    }
}
