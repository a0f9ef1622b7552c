package io.super_.cart

/** When the order is expected, in minutes: from [minTime] to [maxTime]. */
data class DeliveryTimeRange(val minTime: Int, val maxTime: Int)
