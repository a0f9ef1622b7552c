package io.super_.cart

/** What the checkout screen shows before the order: the totals of the cart being ordered. */
data class CheckoutScreen(val summary: CartSummary)
