package io.super_.cart;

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
