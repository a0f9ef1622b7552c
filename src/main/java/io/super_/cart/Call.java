package io.super_.cart;

public interface Call extends Cloneable {

  Request getRequest();

  interface Factory {

    Call newCall(Request request);
  }

  void cancel();

  void enqueue(Callback responseCallback);

  boolean isCanceled();
}
