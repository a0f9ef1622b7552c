/*
 * Interface with no members; it serves only as a type.
 */
package io.super_.cart;

public interface Marker8 {
}
