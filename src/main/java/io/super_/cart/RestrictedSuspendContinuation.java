/*
 * Continuation base for restricted suspension: its context is always the empty coroutine context,
 * and construction throws IllegalArgumentException when a non-null completion carries any other
 * context.
 */
package io.super_.cart;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RestrictedSuspendContinuation extends ContinuationImpl {
  @Override
  public final CoroutineContext getContext() {
    return (CoroutineContext) EmptyCoroutineContext.INSTANCE;
  }

  public RestrictedSuspendContinuation(Continuation<Object> completion) {
    super(completion);
    // A null completion skips the check, and the comparison is by identity with the empty-context
    // singleton.
    if (completion != null) {
      boolean isEmptyContext = false;
      if (completion.getContext() == (CoroutineContext)EmptyCoroutineContext.INSTANCE) {
        isEmptyContext = true;
      } else {
        isEmptyContext = false;
      }

      if (!isEmptyContext) {
        throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
      }
    }

  }
}
