/*
 * Iterates over the character indexes of the source's zzi() string, from 0 up to its length minus
 * one, and yields each index as a new zzat built from the index's decimal text.
 */
package io.super_.cart;

import com.google.android.gms.internal.measurement.zzat;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CharIndexIterator implements Iterator {
   public final zzat source;
   public int position;

   public CharIndexIterator(zzat node) {
      this.source = node;
      this.position = 0;
   }

   @Override
   public final Object next() {
      int index = this.position;
      // The length is read again on each call, so the iterator follows later changes to the source
      // string.
      if (index >= this.source.zzi().length()) {
         throw new NoSuchElementException();
      } else {
         this.position = index + 1;
         // For example, the third call yields zzat("2").
         String key = String.valueOf(index);
         return new zzat(key);
      }
   }

   @Override
   public final boolean hasNext() {
      return this.position < this.source.zzi().length();
   }
}
