/*
 * Empty marker interface; it declares no methods or constants.
 */
package io.super_.cart;

public interface Marker4 {

}
