/*
 * Declares an interface without members, so implementers gain only the type.
 */
package io.super_.cart;

public interface ExtraMarker {
}
