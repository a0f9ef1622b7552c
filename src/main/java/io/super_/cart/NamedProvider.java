/*
 * Single-method contract for objects that report a name as a string.
 */
package io.super_.cart;

public interface NamedProvider {
    String getName();
}
