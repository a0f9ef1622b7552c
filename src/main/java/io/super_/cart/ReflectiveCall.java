/*
 * Deferred reflective call. invokeMethod runs the stored Method on the target, passing the stored
 * class as its only argument, and returns the result.
 */
package io.super_.cart;

import java.lang.reflect.Method;

public final class ReflectiveCall extends CallBase {
    public final Method method;
    public final Object target;
    public final Class<?> type;

    public ReflectiveCall(Method method, Object target, Class<?> type) {
        this.method = method;
        this.target = target;
        this.type = type;
    }

    @Override
    public final Object invokeMethod() {
        try {
            return this.method.invoke(this.target, this.type);
        } catch (Throwable thrown) {
            // Failures are rethrown unchanged, so an exception thrown by the called method arrives
            // wrapped in InvocationTargetException.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        // The text form is just the name of the argument class.
        return this.type.getName();
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
