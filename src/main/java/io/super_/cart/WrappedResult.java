/*
 * A result that wraps an okio Source. It always reports itself as non-empty and returns the same
 * Source from getSource.
 */
package io.super_.cart;

import okio.Source;

public final class WrappedResult implements ResultSource {
   public final Source source;

   @Override
   public final boolean isEmpty() {
      return false;
   }

   @Override
   public final String toString() {
      return super.toString();
   }

   public WrappedResult(Source source) {
      this.source = source;
   }

   @Override
   public final Source getSource() {
      return this.source;
   }
}
