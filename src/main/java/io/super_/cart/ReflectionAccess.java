package io.super_.cart;

import java.lang.reflect.AccessibleObject;

/**
 * Makes reflected fields, methods and constructors accessible.
 */
public abstract class ReflectionAccess {

    public abstract void makeAccessible(AccessibleObject accessibleObject);
}
