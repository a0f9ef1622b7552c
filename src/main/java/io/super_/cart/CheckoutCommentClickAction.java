/*
 * Click callback for a view that ignores the clicked view, sends the fixed event CommentEvent0 to
 * the comment fragment's view model, and returns Unit.
 */
package io.super_.cart;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.sysavik.cosmetic.feature.checkout.ui.comment.CheckoutCommentFragment;

public final class CheckoutCommentClickAction extends Lambda<Unit> implements Function1<View, Unit> {
   public final CheckoutCommentFragment fragment;

   @Override
   public final Unit invoke(View view) {
      this.fragment.getViewModel().handleUiEvent(CommentEvent.CommentEvent0.INSTANCE);
      return Unit.INSTANCE;
   }

   public CheckoutCommentClickAction(CheckoutCommentFragment fragment) {
      // Arity 1 matches the single View parameter that invoke takes.
      super(1);
      this.fragment = fragment;
   }
}
