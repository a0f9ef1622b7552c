package io.super_.cart;

/**
 * Declares no members and serves only as a type tag for implementers.
 */
public interface ConfigMarker {
}
