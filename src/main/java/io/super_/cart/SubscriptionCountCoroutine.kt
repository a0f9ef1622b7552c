/*
 * Predicate true for any count above zero: 0 gives false, 1 true.
 */
package io.super_.cart

fun hasSubscribers(): suspend (Int) -> Boolean = { count -> count > 0 }
