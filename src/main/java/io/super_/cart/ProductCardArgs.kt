package io.super_.cart

import android.os.Parcel

/** The product card screen's arguments: the flow's router qualifier and the shown product's server id. */
data class ProductCardArgs(
    val routerQualifier: ResultBundle,
    val serverId: ServerId,
) : ParcelableItem {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        routerQualifier.writeToParcel(out, flags)
        serverId.writeToParcel(out, flags)
    }

    companion object CREATOR : android.os.Parcelable.Creator<ProductCardArgs> {
        override fun createFromParcel(source: Parcel) =
            ProductCardArgs(ResultBundle.createFromParcel(source), ServerId.createFromParcel(source))

        override fun newArray(size: Int) = arrayOfNulls<ProductCardArgs>(size)
    }
}
