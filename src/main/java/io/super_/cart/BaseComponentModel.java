/*
 * Abstract base that calls the he3 constructor with null and implements uc3.
 */
package io.super_.cart;

public abstract class BaseComponentModel extends he3 implements uc3 {
    public static final int DEFAULT_FLAGS = 0;

    protected BaseComponentModel() {
        super(null);
    }
}
