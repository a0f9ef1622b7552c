/*
 * Declares no members, so implementing it adds a type but no behaviour.
 */
package io.super_.cart;

public interface Marker5 {
}
