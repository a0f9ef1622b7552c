/*
 * Gives Gson new objects by calling a stored constructor with no arguments. An access failure
 * becomes an AssertionError, and a class that can't be instantiated becomes a RuntimeException
 * naming the constructor. An exception thrown inside the constructor is unwrapped first, so the
 * RuntimeException carries the real cause rather than the reflection wrapper.
 */
package io.super_.cart;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import com.google.gson.internal.ObjectConstructor;

public final class ConstructorSupplier implements ObjectConstructor<Object> {
    public final Constructor constructor;

    public ConstructorSupplier(Constructor constructor) {
        this.constructor = constructor;
    }

    @Override
    public final Object construct() {
        try {
            return this.constructor.newInstance(null);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        } catch (InstantiationException e2) {
            Constructor constructor = this.constructor;
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e2);
        } catch (InvocationTargetException e3) {
            Throwable targetException = e3.getTargetException();
            Constructor constructor2 = this.constructor;
            throw new RuntimeException("Failed to invoke " + constructor2 + " with no args", targetException);
        }
    }
}
