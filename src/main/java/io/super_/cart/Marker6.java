/*
 * Declares no members, so it serves only as a type tag.
 */
package io.super_.cart;

public interface Marker6 {}
