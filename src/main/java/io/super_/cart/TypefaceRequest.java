package io.super_.cart;

/**
 * Adds no members; it behaves exactly as UiErrorMapper.
 */
public final class TypefaceRequest extends UiErrorMapper {
}
