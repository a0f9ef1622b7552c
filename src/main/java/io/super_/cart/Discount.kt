package io.super_.cart

/** A discount off the old [price], [value] in whole percent. */
data class Discount(val price: Price, val value: Int)
