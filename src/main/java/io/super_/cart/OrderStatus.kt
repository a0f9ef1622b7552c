package io.super_.cart

import ru.sysavik.cosmetic.feature.order.domain.InvalidOrderStatusException

/** The status of an order, with the code the backend gives it. */
enum class OrderStatus(@JvmField val code: Int) {
    WAITING_FOR_PAYMENT(1),
    CREATED(2),
    COLLECTING(3),
    SENT_TO_DELIVERY(4),
    IN_TRANSIT(5),
    DELIVERED(6),
    CANCELLED(7);

    /** Delivered and cancelled orders are finished; the others are current. */
    val isFinished: Boolean get() = this == DELIVERED || this == CANCELLED

    companion object {
        /** The status of [code]; an unknown code fails the mapping of its order. */
        @JvmStatic
        fun fromCode(code: Int): OrderStatus = values().firstOrNull { it.code == code } ?: throw InvalidOrderStatusException()
    }
}
