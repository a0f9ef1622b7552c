/*
 * Single static predicate that is true only when the given code equals 2.
 */
package io.super_.cart;

public final class TypeChecks {
   public static final boolean isTypeTwo(int type) {
      return type == 2;
   }
}
