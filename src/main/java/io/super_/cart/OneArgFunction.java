package io.super_.cart;

import kotlin.Function;

/**
 * Функция с одним аргументом.
 */
public interface OneArgFunction<P1, R> extends Function<R>
{

    /**
     * Implementers in this package are raw and cast p1 inside invoke.
     */
    R invoke(P1 p1);
}
