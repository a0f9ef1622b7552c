/*
 * Parcels the address selection argument by handing all of its data to the result key's own parcel
 * format.
 */
package io.super_.cart

import android.os.Parcel
import android.os.Parcelable

/** The address selection screen's argument: the key the chosen address goes back under. */
data class ResultKeyArgs(@JvmField val resultKey: ScreenResultKey<AddressEditEvent>) : ParcelableItem {

    override fun describeContents(): Int = 0

    /**
     * Nothing else is written, so this layout is exactly ScreenResultKey's.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = resultKey.writeToParcel(parcel, flags)

    companion object CREATOR : Parcelable.Creator<ResultKeyArgs> {
        // The cast is unchecked because the parcel does not record the key's generic type.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) =
            ResultKeyArgs(ScreenResultKey.createFromParcel(parcel) as ScreenResultKey<AddressEditEvent>)

        override fun newArray(size: Int): Array<ResultKeyArgs?> = arrayOfNulls(size)
    }
}
