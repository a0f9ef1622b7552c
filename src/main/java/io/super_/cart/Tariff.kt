package io.super_.cart

import android.os.Parcel
import android.os.Parcelable

/**
 * A delivery option for an address: its service code and courier, the delivery's price, the order's
 * total with it, and the delivery time in days.
 */
data class Tariff(
    val deliveryCode: String,
    val courier: String,
    val deliveryPrice: Price,
    val totalPrice: Price,
    val minDeliveryDays: Int,
    val maxDeliveryDays: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryCode)
        parcel.writeString(courier)
        deliveryPrice.writeToParcel(parcel, flags)
        totalPrice.writeToParcel(parcel, flags)
        parcel.writeInt(minDeliveryDays)
        parcel.writeInt(maxDeliveryDays)
    }

    companion object CREATOR : Parcelable.Creator<Tariff> {
        override fun createFromParcel(parcel: Parcel): Tariff = Tariff(
            parcel.readString()!!,
            parcel.readString()!!,
            Price.CREATOR.createFromParcel(parcel),
            Price.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt(),
        )

        override fun newArray(size: Int): Array<Tariff?> = arrayOfNulls(size)
    }
}
