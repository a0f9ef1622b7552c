package io.super_.cart;

import ru.sysavik.cosmetic.feature.checkout.ui.comment.CheckoutCommentFragment;

public final class CheckoutCommentClickAction extends LambdaBase implements SingleArgFunction {
   public final CheckoutCommentFragment fragment;

   /**
    * The clicked view is ignored. Each click sends ButtonClicked to the fragment's view model and
    * returns Unit.
    */
   @Override
   public final Object invoke(Object view) {
      CheckoutCommentFragment.getViewModel(this.fragment).handleUiEvent(CheckoutCommentEvent.ButtonClicked.INSTANCE);
      return UnitResult.INSTANCE;
   }

   public CheckoutCommentClickAction(CheckoutCommentFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
