package io.super_.cart

import ru.sysavik.cosmetic.R

/** What the user does on the order list. */
sealed class OrdersAction : Event {
    object Back : OrdersAction()

    /** The zero screen's button: to the catalogue when there are no orders, else load again. */
    object Visible : OrdersAction()

    data class OpenOrder(val order: Order) : OrdersAction()
}

/** A failed load of the order list. */
sealed class OrderListError : ErrorEvent {
    data class Failure(override val error: Throwable) : OrderListError()
}

/** A group title of the order list (current or finished orders). */
data class HeaderItem(val title: UiText) : ListItem {
    override val itemId: String get() = "header:$title"
}

/** An order of the order list. */
data class OrderItem(val order: Order) : ListItem {
    override val itemId: String get() = "order:${order.orderId}"
}
