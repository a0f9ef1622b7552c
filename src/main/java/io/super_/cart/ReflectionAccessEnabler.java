/*
 * Reflection access strategy that makes a field, method or constructor accessible by calling
 * setAccessible(true) on it.
 */
package io.super_.cart;

import java.lang.reflect.AccessibleObject;

public final class ReflectionAccessEnabler extends ReflectionAccess {
    @Override
    public final void makeAccessible(AccessibleObject accessibleObject) {
        accessibleObject.setAccessible(true);
    }
}
