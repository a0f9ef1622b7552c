/*
 * Empty marker interface that declares no members, so it only tags types.
 */
package io.super_.cart;

public interface StateMarker {
}
