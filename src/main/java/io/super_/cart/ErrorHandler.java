/*
 * Function from Throwable to unit whose subclasses implement handleError.
 */
package io.super_.cart;

public abstract class ErrorHandler implements OneArgFunction<Throwable, UnitValue> {
    public abstract void handleError(Throwable th);
}
