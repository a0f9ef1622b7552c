/*
 * Declares an empty final class with no fields, methods or state.
 */
package io.super_.cart;

public final class Placeholder {}
