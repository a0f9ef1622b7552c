/*
 * Empty interface with no methods, usable only as a type tag.
 */
package io.super_.cart;

public interface Marker {}
