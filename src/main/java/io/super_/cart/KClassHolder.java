package io.super_.cart;

/**
 * A reference to a class that can give back the Java class it stands for.
 */
public interface KClassHolder {
    /** The Java class this reference stands for. */
    Class<?> getJClass();
}
