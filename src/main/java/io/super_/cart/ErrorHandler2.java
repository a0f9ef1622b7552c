/*
 * Declares a coroutine-context element that handles thrown errors, with a single shared Creator
 * key used to find it in a context.
 */
package io.super_.cart;

import java.lang.reflect.InvocationTargetException;

public interface ErrorHandler2 extends kotlin.coroutines.CoroutineContext.Element {

    void handleError(Throwable error) throws IllegalAccessException, InvocationTargetException;


    final class Creator implements kotlin.coroutines.CoroutineContext.Key<ErrorHandler2> {

        public static final Creator instance = new Creator();
    }

}
