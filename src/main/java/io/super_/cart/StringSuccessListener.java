/*
 * Bridges a success callback to a coroutine: the result, cast to String, resumes the waiting
 * Continuation.
 */
package io.super_.cart;

import kotlin.coroutines.Continuation;

/** Adapts a success callback to a Continuation. */
public final class StringSuccessListener<TResult> implements SuccessListener {
  public final Continuation<String> target;

  public StringSuccessListener(Continuation<? super String> target) {
    this.target = (Continuation<String>) target;
  }

  @Override
  public final void onSuccess(Object results) {
    // A result that is not a String throws ClassCastException here, so the continuation is not
    // resumed.
    String deviceToken = (String) results;
    target.resumeWith(deviceToken);
  }
}
