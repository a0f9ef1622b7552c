/*
 * An empty interface that declares no members.
 */
package io.super_.cart;

public interface Marker9 {

}
