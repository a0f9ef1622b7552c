/*
 * Creates instances by calling a stored Method on a stored receiver with the requested class as
 * the only argument, after UiErrorMapper.checkInstantiable has examined that class. Exceptions
 * from the method arrive wrapped in InvocationTargetException, and the result is cast to T
 * unchecked.
 */
package io.super_.cart;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvoker extends UiErrorMapper {
    public final Method method;
    /**
     * May be null when method is static, since Method.invoke ignores the receiver then.
     */
    public final Object receiver;

    public ReflectiveInvoker(Method method, Object obj) {
        this.method = method;
        this.receiver = obj;
    }

    @Override
    public final <T> T newInstance(Class<T> rawType) throws IllegalAccessException, InvocationTargetException {
        UiErrorMapper.checkInstantiable(rawType);
        return (T) this.method.invoke(this.receiver, rawType);
    }
}
