/*
 * Callback interface called on enter and on exit, each time with a consumer of ObservedState.
 */
package io.super_.cart;

public interface Observer {
  void onEnter(ValueConsumer<ObservedState> objectAttacher);

  void onExit(ValueConsumer<ObservedState> objectAttacher);
}
