/*
 * Obtains the Unsafe singleton by scanning Unsafe's declared fields through reflection and
 * returning the first static value that is an Unsafe, or null if none is. run lets the lookup go
 * through a privileged action.
 */
package io.super_.cart;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeProvider implements PrivilegedExceptionAction {
    @Override
    public Object run() throws IllegalAccessException {
        return getUnsafe();
    }

    public static Unsafe getUnsafe() throws IllegalAccessException {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            // setAccessible is needed because the field holding the instance is not public.
            field.setAccessible(true);
            Object value = field.get(null);
            if (Unsafe.class.isInstance(value)) {
                return Unsafe.class.cast(value);
            }
        }
        return null;
    }
}
