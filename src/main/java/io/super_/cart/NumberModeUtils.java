package io.super_.cart;

public final class NumberModeUtils {
   public static final boolean isEven(int value) {
      return value % 2 == 0;
   }

   // Only 1 and 2 are valid; anything else throws.
   public static int requireValidMode(int mode) {
      if (mode == 1) {
         return 1;
      }
      if (mode != 2) {
         // Throwing null raises a NullPointerException, so callers see that type.
         throw null;
      }
      return 2;
   }
}
