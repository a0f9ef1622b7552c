/*
 * Declares no members, so implementing it only tags a type.
 */
package io.super_.cart;

public interface MarkerInterface {
}
