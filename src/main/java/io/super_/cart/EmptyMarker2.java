/*
 * Empty interface with no methods; implementing it adds no behaviour.
 */
package io.super_.cart;

public interface EmptyMarker2 {
}
