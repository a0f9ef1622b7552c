/*
 * Empty marker interface with no methods; implementing it only tags a type.
 */
package io.super_.cart;

public interface Marker10 {
}
