/*
 * Interface for any object that can report a Throwable through getError.
 */
package io.super_.cart;

public interface ErrorProvider {
  Throwable getError();
}
