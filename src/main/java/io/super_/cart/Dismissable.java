/*
 * A single-method contract for objects that can be told to dismiss.
 */
package io.super_.cart;

public interface Dismissable { void dismiss(); }
