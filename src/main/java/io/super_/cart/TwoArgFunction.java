package io.super_.cart;

import kotlin.Function;

/**
 * Функция с двумя аргументами.
 */
public interface TwoArgFunction<P1, P2, R> extends Function<R>
{

    /**
     * Implementers in this package are raw and cast both arguments inside invoke.
     */
    R invoke(P1 p1, P2 p2);
}
