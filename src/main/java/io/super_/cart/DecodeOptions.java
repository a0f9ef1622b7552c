package io.super_.cart;

/**
 * Handling state of a push message handed to a BitmapDecoder; the decoders only require it.
 */
public final class DecodeOptions {
}
