/*
 * Parcelable screen-result key whose identity is only its key string, which by default is a fresh
 * value built from a random UUID.
 */
package io.super_.cart

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class ScreenResultKey<TYPE>(
    val key: String = "RESULT_KEY_${UUID.randomUUID()}"
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
    }

    companion object CREATOR : Parcelable.Creator<ScreenResultKey<*>> {
        override fun createFromParcel(parcel: Parcel): ScreenResultKey<*> {
            // The type argument is not parcelled, so the key comes back as ScreenResultKey<Any>;
            // equality still holds because the data-class equals compares only key.
            return ScreenResultKey<Any>(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ScreenResultKey<*>?> {
            return arrayOfNulls(size)
        }
    }
}
