/*
 * Parcels the address and then the tariff back to back with no marker between them, so
 * createFromParcel has to read them in that same order.
 */
package io.super_.cart

import android.os.Parcel
import android.os.Parcelable

/** The delivery chosen for an order: where to, and by which tariff. */
data class AddressWithTariff(
    @JvmField val address: Address,
    @JvmField val tariff: Tariff,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        address.writeToParcel(parcel, flags)
        tariff.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<AddressWithTariff> {
        /**
         * Each CREATOR reads exactly what its own writeToParcel wrote, which leaves the parcel
         * positioned at the tariff.
         */
        override fun createFromParcel(parcel: Parcel): AddressWithTariff = AddressWithTariff(
            Address.CREATOR.createFromParcel(parcel),
            Tariff.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<AddressWithTariff?> = arrayOfNulls(size)
    }
}
