/*
 * Screen arguments carried as a Parcelable. The qualifier, category id and title are written and
 * read back in exactly that order.
 */
package io.super_.cart

import android.os.Parcel
import android.os.Parcelable

/** The child catalogue's screen arguments: the flow's router qualifier and the parent category shown. */
data class ChildCatalogArgs(
    val routerQualifier: ResultBundle,
    val categoryId: Int,
    val title: String,
) : ParcelableItem {

    override fun describeContents(): Int = 0

    /**
     * The qualifier writes itself first, and createFromParcel reads it back through ResultBundle's
     * creator before the int and the string. Both sides must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        routerQualifier.writeToParcel(out, flags)
        out.writeInt(categoryId)
        out.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<ChildCatalogArgs> {
        override fun createFromParcel(source: Parcel) =
            ChildCatalogArgs(ResultBundle.createFromParcel(source), source.readInt(), source.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<ChildCatalogArgs>(size)
    }
}
