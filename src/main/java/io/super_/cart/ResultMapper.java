/*
 * Maps a Firebase ComponentContainer to a value of type T.
 */
package io.super_.cart;

import com.google.firebase.components.ComponentContainer;

public interface ResultMapper<T> {

  T map(ComponentContainer context);
}
