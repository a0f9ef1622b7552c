/*
 * Hands out reusable items from a growable slot array. acquire takes a slot whose item accepts
 * allocation, and release returns it and resumes any continuations the item gives back. An
 * optional counter follows the number of items out. Array, index and size change only under the
 * pool's lock, while counter updates and resumes run after the lock is released.
 */
package io.super_.cart;

import java.util.Arrays;

public abstract class ObjectPool<S extends PooledItem<?>> {
   public AvailabilityCounter counter;
   public int nextIndex;
   public S[] pool;
   /**
    * Counts the items acquired and not yet released. When it reaches the array length, the next
    * acquire doubles the array.
    */
   public int size;

   public abstract PooledItem[] createArray();

   public abstract S createItem();

   public final S acquire() {
      PooledItem item;
      AvailabilityCounter currentCounter;
      synchronized(this) {
         PooledItem[] items = this.pool;
         if (items == null) {
            items = this.createArray();
            this.pool = (S[])items;
         } else if (this.size >= items.length) {
            // the slot array is full, double its size
            Object[] copy = Arrays.copyOf(items, items.length * 2);
            this.pool = (S[])copy;
            items = (PooledItem[])copy;
         }

         // Scans round-robin from nextIndex and fills empty slots with new items until one accepts
         // allocate. With 4 slots and nextIndex 3, a refusal at slot 3 wraps the search to slot 0,
         // and nextIndex then points one past the slot taken.
         int index = this.nextIndex;
         do {
            item = items[index];
            if (item == null) {
               item = this.createItem();
               items[index] = item;
            }

            index++;
            if (index >= items.length) {
               index = 0;
            }
         } while(!item.allocate(this));

         this.nextIndex = index;
         this.size++;
         currentCounter = this.counter;
      }

      if (currentCounter != null) {
         currentCounter.update(1);
      }

      return (S)item;
   }

   public final ValueStream<Integer> availableCount() {
      AvailabilityCounter currentCounter;
      synchronized(this) {
         currentCounter = this.counter;
         if (currentCounter == null) {
            // A new counter starts at the current acquired count, and afterwards acquire moves it
            // by +1 and release by -1.
            currentCounter = new AvailabilityCounter(this.size);
            this.counter = currentCounter;
         }
      }

      return currentCounter;
   }

   public final void release(S item) {
      AvailabilityCounter currentCounter;
      int i;
      SuspendContinuation[] continuations;
      synchronized(this) {
         int remaining = --this.size;
         currentCounter = this.counter;
         i = 0;
         // Once the last item comes back, the next search starts again from slot 0.
         if (remaining == 0) {
            this.nextIndex = 0;
         }

         continuations = item.detach(this);
      }

      int length = continuations.length;
      for(; i < length; i++) {
         SuspendContinuation continuation = continuations[i];
         if (continuation != null) {
            continuation.resumeWith(UnitResult.INSTANCE);
         }
      }

      if (currentCounter != null) {
         currentCounter.update(-1);
      }

   }
}
