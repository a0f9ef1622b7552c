package io.super_.cart;

import kotlin.Function;

/**
 * Функция без аргументов.
 */
public interface NoArgFunction<R> extends Function<R>
{

    /**
     * Implementers in this package are raw and return their result as Object.
     */
    R invoke();
}
