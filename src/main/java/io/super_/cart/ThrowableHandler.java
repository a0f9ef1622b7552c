package io.super_.cart;

/**
 * List node that is also a Throwable function. Subclasses supply handleThrowable.
 */
public abstract class ThrowableHandler extends LinkedNode implements Func1<Throwable, UnitValue> {

  public abstract void handleThrowable(Throwable th);
}
