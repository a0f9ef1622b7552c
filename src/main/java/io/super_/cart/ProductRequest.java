package io.super_.cart;

/**
 * Adds nothing to UiErrorBuilder; a distinct type so the scope resolves it by class.
 */
public final class ProductRequest extends UiErrorBuilder {
}
