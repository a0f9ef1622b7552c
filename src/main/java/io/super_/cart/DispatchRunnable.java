/*
 * Packs one of three deferred actions and its arguments into a single Runnable. The kind field
 * picks the action, and the three Object fields hold the arguments, which run casts back to their
 * real types. A mismatch between kind and arguments only appears when run executes, as a
 * ClassCastException.
 */
package io.super_.cart;

import android.content.Context;
import android.content.Intent;

import com.appsflyer.internal.AFa1aSDK;

public final class DispatchRunnable implements Runnable {
   // selects which of the stored actions run() performs
   public final int kind;
   public final Object first;
   public final Object third;
   public final Object second;

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         AFa1aSDK.a((AFa1aSDK)this.first, (Context)this.second, (Intent)this.third);
         break;
      case 1:
         ExecutorHolder holder = (ExecutorHolder)this.first;
         Runnable runnable = (Runnable)this.second;
         DelegatingExecutor.Completer completer = (DelegatingExecutor.Completer)this.third;
         // The runnable and its completer travel together in one WrappedRunnable, so the holder's
         // executor receives a single task.
         holder.executor.execute(new WrappedRunnable(runnable, completer, 4));
         break;
      default:
         IntentProcessor.processIntent((IntentProcessor)this.first, (Intent)this.third, (CompletionSource)this.second);
      }

   }

   public DispatchRunnable(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Builds the processIntent case. The intent goes into third and the completion source into
    * second, which are the slots that run reads for any kind other than 0 or 1.
    */
   public DispatchRunnable(IntentProcessor processor, Intent intent, CompletionSource completionSource) {
      this.kind = 2;
      this.first = processor;
      this.third = intent;
      this.second = completionSource;
   }
}
