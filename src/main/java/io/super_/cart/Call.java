/*
 * Defines a cancellable request handle, its factory, asynchronous enqueueing and a cancellation
 * query.
 */
package io.super_.cart;

import retrofit2.Callback;
import okhttp3.Request;

public interface Call extends Cloneable {

  Request getRequest();

  interface Factory {

    Call newCall(Request request);
  }

  void cancel();

  void enqueue(Callback responseCallback);

  boolean isCanceled();
}
