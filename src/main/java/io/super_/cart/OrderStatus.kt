package io.super_.cart

/** Where an order stands, from payment to delivery or cancellation. */
enum class OrderStatus {
    WAITING_FOR_PAYMENT,
    CREATED,
    COLLECTING,
    SENT_TO_DELIVERY,
    IN_TRANSIT,
    DELIVERED,
    CANCELLED,
}
