/*
 * Combines three lifecycle Observer behaviours in one class and picks one of them by an integer
 * fixed at construction. Kinds 0 and 1 forward each changed value to a ClickFunction target. Any
 * other kind treats the target as a CheckoutCommentFragment and the value as a CommentState, then
 * copies the comment text and its counter into the fragment's comment input.
 */
package io.super_.cart;

import androidx.lifecycle.Observer;

import ru.sysavik.cosmetic.base.ui.view.zeroscreen.ZeroScreenDialog;
import ru.sysavik.cosmetic.feature.catalog.ui.childcatalog.ChildCatalogFragment;
import ru.sysavik.cosmetic.feature.checkout.ui.comment.CheckoutCommentFragment;

public final class IndexedConsumer implements Observer<Object> {

    /**
     * Selects the branch in onChanged; target must have the type that branch casts to, or a
     * ClassCastException follows.
     */
    public final int kind;
    public final Object target;

    public IndexedConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                ClickFunction abstractFunction1 = (ClickFunction) target;
                ZeroScreenDialog.Companion companion = ZeroScreenDialog.Companion;
                ImageLoader.checkParamNotNull(abstractFunction1, "$tmp0");
                abstractFunction1.invoke(obj);
                return;
            case 1:
                ClickFunction catalogFunction = (ClickFunction) target;
                ChildCatalogFragment.Companion catalogCompanion = ChildCatalogFragment.Companion;
                ImageLoader.checkParamNotNull(catalogFunction, "$tmp0");
                catalogFunction.invoke(obj);
                return;
            // Every kind other than 0 and 1 ends up here.
            default:
                CheckoutCommentFragment checkoutCommentFragment = (CheckoutCommentFragment) target;
                CommentState state = (CommentState) obj;
                CheckoutCommentBinding binding = (CheckoutCommentBinding) checkoutCommentFragment.viewBinding.getValue(checkoutCommentFragment, CheckoutCommentFragment.propertyDelegates[0]);
                binding.commentInput.setTextIfChanged(state.comment);
                binding.commentInput.setHelperText(state.charCounter);
                return;
        }
    }
}
