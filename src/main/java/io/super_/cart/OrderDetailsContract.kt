package io.super_.cart

import android.os.Parcel
import android.os.Parcelable

/**
 * The order details screen: its state code (loading, shown, failed), the order once loaded, the zero
 * screen of a failed load, and the order number known before loading (from the screen arguments).
 */
data class OrderViewState(
    val state: Int,
    val orderDetails: OrderDetails?,
    val zeroScreenViewState: ZeroScreenViewState?,
    val initialOrderNumber: String?,
)

/** What the user does on the order details screen. */
sealed class OrderDetailsAction : Event {
    object Retry : OrderDetailsAction()
    data class OpenProduct(val item: OrderProduct) : OrderDetailsAction()
    object CallPhone : OrderDetailsAction()
    object OpenPayment : OrderDetailsAction()
    object Back : OrderDetailsAction()
}

/** The load of the order's details. */
sealed class OrderDetailsEvent : Event {
    object Loading : OrderDetailsEvent()
    data class Loaded(val details: OrderDetails) : OrderDetailsEvent()
}

/** A failed load of the order's details. */
sealed class OrderDetailsError : ErrorEvent {
    data class Failure(override val error: Throwable) : OrderDetailsError()
}

/**
 * What the card payment screen hands back: [code] 1 when the payment went through (the order is
 * loaded again), 2 when it failed.
 */
sealed class PaymentResult : Event, Parcelable {

    data class Finished(val code: Int) : PaymentResult() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(code)

        companion object CREATOR : Parcelable.Creator<Finished> {
            override fun createFromParcel(source: Parcel) = Finished(source.readInt())
            override fun newArray(size: Int) = arrayOfNulls<Finished>(size)
        }
    }
}
