/*
 * Blocks the calling thread until a PendingTask finishes or four seconds pass, then turns the
 * task's state into a result or an exception.
 */
package io.super_.cart;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaskAwaiter {
   public static final ExecutorService awaitExecutor = ThreadPools.newNamedExecutor("awaitEvenIfOnMainThread task continuation executor");

   public static <T> T await(PendingTask<T> task) throws InterruptedException, TimeoutException {
      CountDownLatch latch = new CountDownLatch(1);
      // The listener runs on a dedicated executor rather than the waiting thread, so it can count
      // the latch down while that thread is blocked.
      task.addListener(awaitExecutor, new TaskAdapter(latch, 2));
      latch.await(4L, TimeUnit.SECONDS);
      // The latch outcome is not used. The state is checked in the order success, canceled,
      // faulted, and anything else becomes a TimeoutException.
      if (task.isSuccessful()) {
         return task.getResult();
      } else if (task.isCanceled()) {
         throw new CancellationException("Task is already canceled");
      } else if (task.isFaulted()) {
         throw new IllegalStateException(task.getErrorMessage());
      } else {
         throw new TimeoutException();
      }
   }
}
