package io.super_.cart;

/**
 * DEFAULT_VALUE is always 0 and is set in the static initializer.
 */
public final class ClassLoaderHolder {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // The class loader is looked up but not kept.
        ClassLoaderHolder.class.getClassLoader();
    }
}
