/*
 * Writes the registration arguments into a Parcel and rebuilds them from one, with the id code as
 * a string followed by the agreement flag as an int.
 */
package io.super_.cart

import android.os.Parcel
import android.os.Parcelable

/** The registration screen's arguments: the id code of the verified phone and the ads agreement. */
data class RegistrationArguments(val idCode: String, val isAdsAgreementSelected: Boolean) : ParcelableItem {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(idCode)
        // The flag is stored as 1 or 0, and createFromParcel reads any nonzero int as true, so it
        // must read in this same order.
        dest.writeInt(if (isAdsAgreementSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RegistrationArguments> {
            override fun createFromParcel(source: Parcel) =
                RegistrationArguments(source.readString()!!, source.readInt() != 0)

            override fun newArray(size: Int): Array<RegistrationArguments?> = arrayOfNulls(size)
        }
    }
}
