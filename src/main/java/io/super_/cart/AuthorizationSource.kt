package io.super_.cart

import android.os.Parcel
import android.os.Parcelable

/**
 * Where the authorization flow was opened from; the flow fragment gets it as its screen arguments.
 */
enum class AuthorizationSource : ParcelableItem {
    /** The "log in first" dialog shown when a guest changes the cart. */
    CART,

    /** The cart or profile tab tapped by a guest. */
    TAB_BAR;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthorizationSource> {
            override fun createFromParcel(source: Parcel): AuthorizationSource = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<AuthorizationSource?> = arrayOfNulls(size)
        }
    }
}
