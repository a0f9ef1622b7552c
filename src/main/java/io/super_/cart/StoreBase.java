/*
 * Abstract base class with no fields or methods of its own.
 */
package io.super_.cart;

public abstract class StoreBase {}
