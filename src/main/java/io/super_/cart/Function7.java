/*
 * Marker for functions of six parameters with a result, typed on Kotlin's Function.
 */
package io.super_.cart;

import kotlin.Function;

public interface Function7<P1, P2, P3, P4, P5, P6, R> extends Function<R> {
}
