/*
 * Function type with nine parameter types and a result, declaring no methods.
 */
package io.super_.cart;

import kotlin.Function;

public interface NineArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends Function<R> {
}
