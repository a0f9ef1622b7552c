package io.super_.cart;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Yields one IndexedNode per position of source.items, keyed by its decimal index: a length of 3
 * gives "0", "1", "2". The length is re-read on every call, so it tracks changes to items.
 */
public final class CharIndexIterator implements Iterator {
   public final IndexedNode source;
   public int position;

   public CharIndexIterator(IndexedNode node) {
      this.source = node;
      this.position = 0;
   }

   @Override
   public final Object next() {
      int index = this.position;
      if (index >= this.source.items.length()) {
         throw new NoSuchElementException();
      } else {
         this.position = index + 1;
         String key = String.valueOf(index);
         return new IndexedNode(key);
      }
   }

   @Override
   public final boolean hasNext() {
      return this.position < this.source.items.length();
   }
}
