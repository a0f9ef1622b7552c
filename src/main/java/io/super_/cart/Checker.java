/*
 * Single-method contract reporting whether something is enabled.
 */
package io.super_.cart;

public interface Checker {
    boolean isEnabled();
}
