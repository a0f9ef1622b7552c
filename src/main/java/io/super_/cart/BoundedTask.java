/*
 * Condition that holds while the inherited index is at or before the caret position, so index 3
 * with caret 3 passes and index 4 fails.
 */
package io.super_.cart;

public final class BoundedTask extends CaretCondition {

   @Override
   public final boolean isSatisfied() {
      final CaretString caretString = this.caretString;
      final int index = this.index;
      return index <= caretString.caretPosition;
   }

   public BoundedTask(final CaretString caretString) {
      super(caretString);
   }
}
