package io.super_.cart;

/**
 * Adds no members; it behaves exactly as UiErrorBuilder.
 */
public final class TypefaceRequest extends UiErrorBuilder {
}
