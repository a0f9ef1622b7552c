/*
 * Marker interface with no members, used only as a type tag.
 */
package io.super_.cart;

public interface Marker12 { }
