package io.super_.cart;

/**
 * A typed value that names the kind of block it belongs to.
 */
public interface BaseMarker {

    String getBlockType();

    String getValue();
}
