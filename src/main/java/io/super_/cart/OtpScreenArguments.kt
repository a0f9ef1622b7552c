package io.super_.cart

import android.os.Parcel
import android.os.Parcelable

/**
 * The code screen's arguments: the sent attempt, the phone it went to, and whether the user agreed
 * to advertising (handed on to the registration).
 */
data class OtpScreenArguments(
    @JvmField val otpRequest: OtpInfo,
    @JvmField val phone: String,
    @JvmField val accountIdFlag: Boolean,
) : ParcelableItem {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(otpRequest.attemptId)
        dest.writeString(otpRequest.otpCodeRetryDate)
        dest.writeString(phone)
        dest.writeInt(if (accountIdFlag) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OtpScreenArguments> {
            override fun createFromParcel(source: Parcel) = OtpScreenArguments(
                OtpInfo(source.readString()!!, source.readString()!!),
                source.readString()!!,
                source.readInt() != 0,
            )

            override fun newArray(size: Int): Array<OtpScreenArguments?> = arrayOfNulls(size)
        }
    }
}
