/*
 * Marker interface that adds no members to BaseMarker; implementing types are tagged by their type
 * alone.
 */
package io.super_.cart;

public interface Marker3 extends BaseMarker {
}
