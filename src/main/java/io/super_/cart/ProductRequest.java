package io.super_.cart;

/**
 * Adds nothing to UiErrorMapper; a distinct type so the scope resolves it by class.
 */
public final class ProductRequest extends UiErrorMapper {
}
