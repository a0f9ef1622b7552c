/*
 * Interface with no members, so implementing it only marks the type.
 */
package io.super_.cart;

public interface JsonTypedMarker {
}
