/*
 * Interface that extends BaseMarker and declares no members of its own.
 */
package io.super_.cart;

public interface SubMarker extends BaseMarker {
}
