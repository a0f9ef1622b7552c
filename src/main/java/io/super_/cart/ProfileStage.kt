package io.super_.cart

/** Helpers of the enums that the build stores as their 1-based numbers. */

fun hash(value: Int): Int = value

fun ordinal(value: Int): Int = value - 1
