/*
 * Coroutine whose block is wrapped into a continuation at construction, passing this coroutine for
 * both remaining arguments, and only set running when onStart hands that continuation to
 * FlowUtils.startCoroutine.
 */
package io.super_.cart;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class TaskCoroutine<T> extends BaseCoroutine<T> {
   public final Continuation<UnitValue> job;

   @Override
   public final void onStart() {
      FlowUtils.startCoroutine(this.job, this);
   }

   public TaskCoroutine(CoroutineContext parentContext, Function2<? super ViewStateHolder, ? super Continuation<? super T>, ?> block) {
      super(parentContext, false);
      this.job = AppUtils2.createCoroutine(block, this, this);
   }
}
