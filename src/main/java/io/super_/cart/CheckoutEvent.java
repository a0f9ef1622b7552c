/*
 * Events for the checkout screen: a successful screen load carrying its CheckoutScreen model, a
 * successful order finish carrying its CheckoutFinishOrder, and retry and back clicks as shared
 * singleton instances. The two payload events compare and hash by their single field, while the
 * singletons keep identity equality.
 */
package io.super_.cart;

public abstract class CheckoutEvent implements Event {

     public final static class OnScreenLoadingSucceed extends CheckoutEvent {
        public final CheckoutScreen checkoutScreenModel;

        /**
         * The payload goes through checkParamNotNull before it is stored; hashCode and toString
         * later read it with no further check.
         */
        public OnScreenLoadingSucceed(CheckoutScreen checkoutScreenModel) {
            super();
            ImageLoader.checkParamNotNull(checkoutScreenModel, "checkoutScreenModel");
            this.checkoutScreenModel = checkoutScreenModel;
         }

        @Override
        public final String toString() {
            return "OnScreenLoadingSucceed(checkoutScreenModel=" + this.checkoutScreenModel + ')';
         }

        @Override
        public final int hashCode() {
        return this.checkoutScreenModel.hashCode();
         }

        /**
         * Equal only to another OnScreenLoadingSucceed whose model is equal under equalsNullSafe;
         * any other CheckoutEvent, including OnFinishOrderSucceed, is unequal.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
            return true;
            } else if (!(other instanceof OnScreenLoadingSucceed)) {
            return false;
            } else {
                OnScreenLoadingSucceed otherEvent = (OnScreenLoadingSucceed)other;
    if (!ImageLoader.equalsNullSafe(this.checkoutScreenModel, otherEvent.checkoutScreenModel)) {
                return false;
            } else {
                     return true;
         }
         }
     }
   }

     /**
      * Retry and back carry no data, so one INSTANCE each serves every dispatch.
      */
     public final static class OnRetryClicked extends CheckoutEvent {
        public static final OnRetryClicked INSTANCE = new OnRetryClicked();
     }

    public final static class OnFinishOrderSucceed extends CheckoutEvent {
        public final CheckoutFinishOrder finishOrder;

       public OnFinishOrderSucceed(CheckoutFinishOrder finishOrder) {
            super();
            ImageLoader.checkParamNotNull(finishOrder, "finishOrder");
          this.finishOrder = finishOrder;
         }

       @Override
       public final String toString() {
           return "OnFinishOrderSucceed(finishOrder=" + this.finishOrder + ')';
        }

       /**
        * Hashes finishOrder alone, so events whose finishOrder values are equal hash alike, as
        * equals requires.
        */
       @Override
       public final int hashCode() {
           return this.finishOrder.hashCode();
       }

       @Override
       public final boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof OnFinishOrderSucceed)) {
               return false;
            } else {
              OnFinishOrderSucceed otherEvent = (OnFinishOrderSucceed)other;
               if (!ImageLoader.equalsNullSafe(this.finishOrder, otherEvent.finishOrder)) {
                 return false;
               } else {
                return true;
              }
            }
        }
     }

   public final static class OnBackClicked extends CheckoutEvent {
        public static final OnBackClicked INSTANCE = new OnBackClicked();
     }
  }
