package io.super_.cart

import android.os.Parcel
import android.os.Parcelable

/** The address details screen's arguments: the delivery chosen so far (null for none) and the key its result goes back under. */
data class ScreenArguments3(
    @JvmField val deliveryInfo: AddressWithTariff?,
    @JvmField val resultKey: ScreenResultKey<AddressSelectionAction>,
) : ParcelableItem {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (deliveryInfo == null) 0 else 1)
        deliveryInfo?.writeToParcel(parcel, flags)
        resultKey.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ScreenArguments3> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = ScreenArguments3(
            if (parcel.readInt() == 0) null else AddressWithTariff.createFromParcel(parcel),
            ScreenResultKey.createFromParcel(parcel) as ScreenResultKey<AddressSelectionAction>,
        )

        override fun newArray(size: Int): Array<ScreenArguments3?> = arrayOfNulls(size)
    }
}
